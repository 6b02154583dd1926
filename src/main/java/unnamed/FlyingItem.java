/*
 * Animates an animal or item (entity type 5) that hops between points, using a small state
 * machine. State 0 or 1 flies toward the target, state 2 rests, state 3 rises away and state 4
 * drops in from above. start and moveTo pick the starting state and endpoints. update advances the
 * state on each call. render draws a shadow at ground level and the sprite lifted by bounceOffset.
 * Grid.finishFlyingItem is called when a state-1 flight lands and when a state-3 rise passes 50.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FlyingItem extends Entity {
    public int targetX;
    public int targetY;
    private short bounceOffset;
    public short typeId;
    public byte kind;
    private byte state;
    private byte bounceSpeed;
    private byte flipDirection;
    public int index;
    private byte animTick;
    private byte animStep = 1;

    /**
     * Height always comes from the animal asset of typeId, even for items, and render replaces it
     * for items.
     */
    public FlyingItem(byte kind, short typeId, int index) {
        this.index = index;
        this.entityType = 5;
        this.kind = kind;
        this.typeId = typeId;
        this.flipDirection = 0;
        Animal asset = Sprites.getAnimal(this.typeId);
        this.height = Sprites.animalTypes[asset.typeIndex].height;
        this.animTick = (byte) RandomUtil.nextInt(10);
    }

    public final void update() {
        switch (this.state) {
            case 0:
            case 1:
                // Each tick covers a quarter of the remaining gap: a gap of 40 moves 10, then 7,
                // then 5. A positive gap under 4 shifts by 0, which is why update snaps to the
                // target within 4 units.
                this.x += (short) (this.targetX - this.x >> 2);
                this.y += (short) (this.targetY - this.y >> 2);
                // The hop starts at speed 6, so the offset climbs 6, 11, 15 and so on up to 21,
                // then falls back to 0 after 13 ticks, when the speed drops below -6 and the hop
                // stops.
                if (this.bounceSpeed >= -6) { this.bounceOffset += this.bounceSpeed; --this.bounceSpeed; }
                // Landing needs either axis within 4 units and the hop nearly back on the ground.
                // Only state 1 reports the landing to Grid, and both states end at rest in state
                // 2.
                if ((Math.abs(this.x - this.targetX) < 4 || Math.abs(this.y - this.targetY) < 4) && this.bounceOffset <= 1) { this.x = this.targetX; this.y = this.targetY; this.bounceOffset = this.bounceSpeed = 0; if (this.state == 1) Grid.finishFlyingItem(this); this.state = 2; return; } break;
            case 2:
            default:
            	break;
            case 3:
                // Rises 3 units a tick, so the offset passes 50 after 17 ticks, at 51.
                this.bounceOffset += 3;
                if (this.bounceOffset > 50) Grid.finishFlyingItem(this);
                break;
            case 4:
                // Falls by 0, 1, 2 and so on per tick, so a drop from 100 takes about 15 ticks
                // before the offset is clamped to 0.
                if (this.bounceOffset > 0) { this.bounceOffset -= this.bounceSpeed; ++this.bounceSpeed; return; }
                this.bounceOffset = 0;
                this.state = 2;
                break;
        }
    }

    public final void render(Graphics g) {
        // The shadow ignores bounceOffset, so a gap opens between sprite and shadow during a hop.
        g.drawImage(Grid.shadowImage, this.x, this.y + 1, Graphics.HCENTER | Graphics.BOTTOM);
        if (this.kind == 0) {
            // animTick / 10 adds a bob that changes only once every ten steps of animTick.
            Sprites.getAnimal(this.typeId).draw(g, this.x, this.y + this.animTick / 10 - this.bounceOffset, Graphics.HCENTER | Graphics.BOTTOM);
        } else {
            this.height = (short) (Sprites.getItemInfo(this.typeId).height + 10);
            Sprites.drawItem(g, this.typeId, this.x, this.y + this.animTick / 10 - this.bounceOffset, Graphics.HCENTER | Graphics.BOTTOM);
        }
        this.animTick += this.animStep;
        if (RandomUtil.nextInt(this.animTick) >= 10) this.flipDirection = (byte) (-this.flipDirection);
    }

    /**
     * A target that exists means a flight to its position, reported on landing (state 1). A
     * missing target means the item rises away instead (state 3).
     */
    public final void start(int targetId) {
        Entity target = Grid.findEntity(targetId);
        if (target != null) { this.targetX = target.x; this.targetY = target.y; this.state = 1; this.bounceOffset = 0; }
        else { this.bounceOffset = 0; this.state = 3; }
        this.bounceSpeed = 6;
    }

    /**
     * targetId -2 puts the item at rest at (sx, sy). A known source entity means a silent flight
     * from that entity to (sx, sy). An unknown source means a fall in place from offset 100.
     */
    public final void moveTo(int targetId, short sx, short sy) {
        if (targetId == -2) { this.x = sx; this.y = sy; this.state = 2; }
        else {
            Entity target = Grid.findEntity(targetId);
            if (target != null) { this.x = target.x; this.y = target.y; this.state = 0; this.bounceSpeed = 6; this.bounceOffset = 0; }
            else { this.state = 4; this.x = sx; this.y = sy; this.bounceOffset = 100; this.bounceSpeed = 0; }
        }
        this.targetX = sx; this.targetY = sy;
    }

    public FlyingItem() { this.entityType = 5; }
}
