/*
 * Works as the menu action that opens a quantity prompt for buying an item, and holds static
 * helpers for item counts, line splitting, byte sorting and byte-pattern codes. The classifier
 * puts each value in group value / 4, so 0 to 3 form group 0 and 4 to 7 form group 1, and it
 * returns a code for the pattern those groups make.
 */
package unnamed;

import java.util.Vector;

public final class SequenceUtil implements Action 
{
	private int option;
	private int itemId;

	public SequenceUtil(int itemId, int option) 
	{
		this.itemId = itemId;
		this.option = option;
	}

	public final void execute() 
	{
		MenuBuilder.pushScreen("S\u1ed1 l\u01b0\u1ee3ng:", new BuyQuantityAction(this.itemId,this.option));
	}

	/**
	 * Returns the count of the first ItemInfo whose id matches, or 0 when none matches or the list
	 * is empty.
	 */
	public static int findCount(int itemId)
	{
		int count = 0;
		for (int i = 0; i < GameCanvas.itemInfos.size(); i++)
		{
			ItemInfo item = (ItemInfo) GameCanvas.itemInfos.elementAt(i);
			if (item.id == itemId)
			{
				count = item.count;
				break;
			}
		}
		return count;
	}

	/**
	 * Splits only on '\n'. Empty lines are dropped and a '\r' stays in its line, so "a\n\nb\n"
	 * gives ["a","b"] and an empty string gives an empty Vector.
	 */
	public static Vector splitLines(String text) 
	{
		Vector lines = new Vector();
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch == '\n') {
				if (buf.length() > 0)
					lines.addElement(buf.toString());
				buf.setLength(0);
			} else
				buf.append(ch);
		}
		if (buf.length() > 0)
			lines.addElement(buf.toString());
		return lines;
	}
   
    /**
     * Sorts the caller's array in place in O(n²) steps. Equal values are never swapped, and arrays
     * of length 0 or 1 are left as they are.
     */
    public static void sortBytes(byte aBytes[])
    {// exchange sort, ascending
        for (int i = 0; i < aBytes.length - 1; i++)
        {
            for (int j = i + 1; j < aBytes.length; j++)
            {
                if (aBytes[i] > aBytes[j])
                {
                    byte b = aBytes[i];
                    aBytes[i] = aBytes[j];
                    aBytes[j] = b;
                }
            }
        }
    }
   
    /**
     * Tests run in a fixed order and the first match wins. An empty array and any other shape fall
     * through to -1. Java division truncates toward zero, so -1 to -3 share group 0 with 0 to 3.
     */
    public static byte classifySequence(byte aBytes[])
    {
        // a single value
        boolean matches = aBytes.length == 1;
        if (matches)
        {
            return 0;
        }
       
        // two values from the same group of four
        matches = aBytes.length == 2 && aBytes[0] / 4 == aBytes[1] / 4;
        if (matches)
        {
            return 2;
        }
       
        // three values from the same group
        matches = aBytes.length == 3 && aBytes[0] / 4 == aBytes[1] / 4
                && aBytes[1] / 4 == aBytes[2] / 4;
        if (matches)
        {
            return 3;
        }
       
        // six values: three equal pairs in consecutive groups
        matches = aBytes.length == 6;
        // Odd i checks that a pair shares a group, and even i checks that the next pair's group is
        // one higher. For example, {0,1,4,5,8,9} has groups 0,0,1,1,2,2 and returns 4.
        for (int i = 1; matches && i < aBytes.length; i++)
        {
            if (i % 2 == 1 && aBytes[i - 1] / 4 != aBytes[i] / 4)
            {
                matches = false;
            }
            if (i % 2 == 0 && aBytes[i - 1] / 4 != aBytes[i] / 4 - 1)
            {
                matches = false;
            }
        }
        if (matches)
        {
            return 4;
        }
        matches = aBytes.length == 8;
        // eight values: four equal pairs in consecutive groups
        for (int i = 1; matches && i < aBytes.length; i++)
        {
            if (i % 2 == 1 && aBytes[i - 1] / 4 != aBytes[i] / 4)
            {
                matches = false;
            }
            if (i % 2 == 0 && aBytes[i - 1] / 4 != aBytes[i] / 4 - 1)
            {
                matches = false;
            }
        }
        if (matches)
        {
            return 5;
        }
       
        // four values from the same group
        matches = aBytes.length == 4 && aBytes[0] / 4 == aBytes[1] / 4
                && aBytes[1] / 4 == aBytes[2] / 4
                && aBytes[2] / 4 == aBytes[3] / 4;
        if (matches)
        {
            return 6;
        }
        // run of at least three consecutive groups that does not end in group 12
        matches = true;
        // Each neighbour must be exactly one group higher. {0,4,8} has groups 0,1,2 and gives 1,
        // while {40,44,48} ends in group 12 and gives -1.
        for (int i = 1; matches && i < aBytes.length; i++)
        {
            if (aBytes[i - 1] / 4 != aBytes[i] / 4 - 1)
            {
                matches = false;
            }
        }
        matches = matches && aBytes.length >= 3;
        if (matches)
        {
            if (aBytes[aBytes.length - 1] / 4 == 12)
            {
                return -1;
            }
            return 1;
        }
        return -1;
    }
}
