package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A pet that wanders its pen: it rests a while, picks a destination (a free plot or a spot in the
 * pen), walks there one step per tick and rests again. Drawn as a placeholder body.
 */
public class Pet extends Actor {
    public int id;
    public byte type;
    public int restTicks;
    public int areaIndex;
    /** 0 young, 1 grown, 2 adult; sets the drawn size. */
    public byte growthStage;
    /** 0 right, 1 left. */
    public byte facing;
    /** Sprite frame; subclasses set it from the template before calling update. */
    public byte frame;
    public int templateId;
    /** -1 held still, 0 idle, 1 walking; indexes the template's frame rows. */
    public byte action;
    public byte frameStep;
    /** Lift above the ground line, negative upward. */
    public byte jumpHeight;
    public Position destination;
    public int posX;
    public int posY;
    public int speedX;
    public int speedY;
    /** The plot this pet holds as its target, counted in its occupancy. */
    private Plot target;

    public Pet(int id, byte type) {
        this.id = id;
        this.type = type;
    }

    public void update() {
        // On its first update a pet has no destination and starts at the spawn.
        if (this.destination == null) placeAtSpawn();
        // When held still (action -1), nothing moves, x and y are not synced, and the frame
        // doesn't advance.
        if (this.action < 0) return;
        if (this.restTicks > 0) {
            this.restTicks--;
            this.action = 0;
            this.speedX = 0;
            this.speedY = 0;
            // A new destination is chosen in the same tick the rest ends.
            if (this.restTicks == 0) chooseDestination();
        } else {
            walk();
        }
        // x and y mirror posX and posY each tick; Grid sorts and paints by them.
        this.x = this.posX;
        this.y = this.posY;
        byte[][] frames = Catalog.getPetTemplate(this.templateId).frames;
        // The frame advances only if the template has a row for this action, and wraps at that
        // row's length.
        if (this.action < frames.length) this.frameStep = (byte) ((this.frameStep + 1) % frames[this.action].length);
    }

    private void chooseDestination() {
        // The old plot is released before picking, so its occupancy counts only current holders.
        // The same plot may be picked again.
        if (this.target != null) { this.target.occupancy--; this.target = null; }
        Plot pick = pickRandomTarget();
        if (pick != null) {
            this.target = pick;
            pick.occupancy++;
            placeNear(new Position(pick.x, pick.y));
        } else {
            placeNearPlayer();
        }
    }

    private void walk() {
        int dx = this.destination.x - this.posX;
        int dy = this.destination.y - this.posY;
        if (dx == 0 && dy == 0) { arrive(); return; }
        this.speedX = 0;
        this.speedY = 0;
        if (tryMove(sign(dx), sign(dy))) {
            // Blocked: the pet stops where it is and rests.
            arrive();
            return;
        }
        // The last step is cut short so the pet lands on the destination.
        if (Math.abs(this.speedX) > Math.abs(dx)) this.speedX = dx;
        if (Math.abs(this.speedY) > Math.abs(dy)) this.speedY = dy;
        this.posX += this.speedX;
        this.posY += this.speedY;
        // Facing is kept when the pet moves only vertically.
        if (this.speedX > 0) this.facing = 0;
        else if (this.speedX < 0) this.facing = 1;
    }

    private void arrive() {
        this.action = 0;
        this.speedX = 0;
        this.speedY = 0;
        this.restTicks = 20 + RandomUtil.nextInt(60);
    }

    private static int sign(int v) {
        return v > 0 ? 1 : (v < 0 ? -1 : 0);
    }

    /** Puts the pet at the pen origin and makes that its destination. */
    public void placeAtSpawn() {
        this.destination = new Position(GameCanvas.penOrigin.x, GameCanvas.penOrigin.y);
        // x and posX are set together, so the first paint already shows the spawn.
        this.posX = this.x = this.destination.x;
        this.posY = this.y = this.destination.y;
    }

    /** Sets a destination at a random spot of the pen. */
    public void placeNearPlayer() {
        // The pen area is penColumns * 24 wide and 72 high, matching Grid.isBlocked.
        this.destination = new Position(GameCanvas.penOrigin.x + RandomUtil.nextInt(GameCanvas.penColumns * 24),
                GameCanvas.penOrigin.y + RandomUtil.nextInt(72));
    }

    public void placeNear(Position pos) {
        this.destination = new Position(pos.x, pos.y);
    }

    /** Sets speed toward the signs dx, dy; returns true when there is nowhere to go. */
    public boolean tryMove(int dx, int dy) {
        this.action = 1;
        // Speed applies per axis, so a diagonal step moves speed on both axes.
        this.speedX = dx * this.speed;
        this.speedY = dy * this.speed;
        return dx == 0 && dy == 0;
    }

    /** A plain pet has no plots to choose from. */
    public Plot pickRandomTarget() {
        return null;
    }

    public void render(Graphics g) {
        int w = bodyWidth() * Entity.zoom;
        g.setColor(0x404040);
        // The ground shadow is 3 * zoom high, centred on x, and starts one zoom above the ground
        // line. It is drawn first so the body covers it.
        g.fillArc(this.x * Entity.zoom - w / 2, this.y * Entity.zoom - Entity.zoom, w, 3 * Entity.zoom, 0, 360);
        // jumpHeight lifts only the body; the shadow stays on the ground.
        paintBody(g, this.x * Entity.zoom, (this.y + this.jumpHeight) * Entity.zoom, Entity.zoom);
    }

    /** The kind that picks the body colour. */
    int kind() {
        return this.type;
    }

    final int bodyWidth() {
        // By stage the body is 10 x 7, 13 x 9 or 16 x 11.
        return 10 + 3 * this.growthStage;
    }

    final int bodyHeight() {
        return 7 + 2 * this.growthStage;
    }

    /**
     * Draws the placeholder body with its bottom centre at (cx, bottom): an ellipse in the kind's
     * colour, a darker head dot on the facing side; odd frames sit one step lower.
     */
    final void paintBody(Graphics g, int cx, int bottom, int scale) {
        int w = bodyWidth() * scale;
        int h = bodyHeight() * scale;
        if ((this.frame & 1) != 0) bottom += scale;
        int color = Sprites.colorOf(kind());
        g.setColor(color);
        g.fillArc(cx - w / 2, bottom - h, w, h, 0, 360);
        int dark = Sprites.darker(color);
        g.setColor(dark);
        g.drawArc(cx - w / 2, bottom - h, w - 1, h - 1, 0, 360);
        int d = 3 * scale;
        // The head dot is 3 * scale wide, one scale in from the facing edge and a quarter of the
        // height down.
        g.fillArc(this.facing == 0 ? cx + w / 2 - d - scale : cx - w / 2 + scale, bottom - h + h / 4, d, d, 0, 360);
    }
}
