/*
 * Pet subtype (entity type 7, area 1) that wanders a pen. It makes small random jumps and draws a
 * growing ellipse near its feet. update sets the ellipse and the jump frame and height, then hands
 * over to Pet.update. The placement methods set destination from the pen origin, and tryMove and
 * pickRandomTarget give movement checks and random plot choices.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class WanderingNpc extends Pet {
    public static int maxJumps = 5;
    /**
     * The ellipse's centre and its size, kept in tick. It starts with x at -10 so the first update
     * anchors it, and a random starting tick puts instances out of phase.
     */
    private Position outline;
    private byte jumpTimer = 0;

    public WanderingNpc(int id, byte type) {
        super(id, type);
        this.restTicks = 0;
        this.areaIndex = 1;
        this.entityType = 7;
        this.outline = new Position(-10, 0, RandomUtil.nextInt(8));
    }

    public final void update() {
        // Re-anchored at tick 6 or on first use, 3 units right of the NPC when it is at growth
        // stage 2 and facing 0, and 3 units left otherwise.
        if (this.outline.tick == 6 || this.outline.x == -10) {
            this.outline.x = this.x + (this.growthStage == 2 && this.facing == 0 ? 3 : -3);
            this.outline.y = this.y + 2;
        }
        this.outline.tick++;
        // The cycle length falls with growth: 51 ticks at stage 0 and 17 at stage 2. A jump holds
        // the tick at 0, and render draws only while tick is below 16.
        if (this.outline.tick > 17 * (3 - this.growthStage) || this.jumpTimer > 0) this.outline.tick = 0;
        this.frame = Catalog.getPetTemplate(this.templateId).frames[this.action][this.frameStep];
        // A jump starts only when the NPC is idle (action 0), not already jumping, and the random
        // roll hits one value out of 100.
        if (RandomUtil.nextInt(100) == 2 && this.jumpTimer <= 0 && this.action == 0) this.jumpTimer = 8;
        if (this.jumpTimer > 0) {
            // Timer values 8 to 1 give frames 2, 2, 2, 3, 3, 3, 4, 4.
            this.frame = (byte) (2 - this.jumpTimer / 3 + 2);
            this.jumpTimer--;
            // After the timer decrements from 7 to 0, the lift is 1, 2, 3, 4, 3, 2, 1, 0. Adding 5
            // and negating gives jumpHeight -6, -7, -8, -9, -8, -7, -6, -5.
            this.jumpHeight = this.jumpTimer;
            if (this.jumpHeight >= 4) this.jumpHeight = (byte) (4 - this.jumpTimer % 4);
            this.jumpHeight += 5;
            this.jumpHeight = (byte) (-this.jumpHeight);
        } else { this.jumpHeight = 0; }
        super.update();
    }

    public final void render(Graphics g) {
        super.render(g);
        if (this.outline.tick < 16) {
            g.setColor(Palette.colors[Grid.themeIndex]);
            // An ellipse tick units wide and tick/2 tall, centred on the outline point and scaled
            // by Entity.zoom, coloured by the current Grid theme.
            g.drawRoundRect((this.outline.x - this.outline.tick / 2) * Entity.zoom, (this.outline.y - this.outline.tick / 4) * Entity.zoom, this.outline.tick * Entity.zoom, this.outline.tick / 2 * Entity.zoom, this.outline.tick * Entity.zoom, this.outline.tick * Entity.zoom);
        }
    }

    public final void placeAtSpawn() {
        this.destination = new Position();
        // Picks a column in steps of 24 units and one of two rows 24 apart, starting 12 below the
        // pen origin. destination, posX/posY and x/y all get the same value, so the NPC starts
        // standing still.
        int nx = GameCanvas.penOrigin.x + RandomUtil.nextInt(GameCanvas.penColumns - 1) * 24;
        this.destination.x = nx;
        this.posX = nx;
        this.x = nx;
        int ny = GameCanvas.penOrigin.y + 12 + RandomUtil.nextInt(2) * 24;
        this.destination.y = ny;
        this.posY = ny;
        this.y = ny;
    }

    public final void placeNearPlayer() {
        // Sets only destination, so the NPC walks there. It starts 30 units further right than
        // spawn and offers one fewer column.
        this.destination = new Position(GameCanvas.penOrigin.x + 30 + RandomUtil.nextInt(GameCanvas.penColumns - 2) * 24, GameCanvas.penOrigin.y + 12 + RandomUtil.nextInt(2) * 24);
    }

    public final void placeNear(Position pos) {
        // The destination is a random point in a 20-unit square around pos.
        this.destination = new Position(pos.x - 10 + RandomUtil.nextInt(20), pos.y - 10 + RandomUtil.nextInt(20));
    }

    /**
     * Returns true when the NPC ends up not moving. Only idle or walking NPCs move. Any other
     * action zeroes the speed and returns true, and the action becomes walking even if the step is
     * blocked.
     */
    public final boolean tryMove(int dx, int dy) {
        if (this.action == -1) { this.speedX = 0; this.speedY = 0; return true; }
        if (this.action != 0 && this.action != 1) { this.speedX = 0; this.speedY = 0; return true; }
        this.action = 1;
        if (!Grid.isBlocked(this.posX + dx, this.posY + dy)) {
            if (dx != 0) { if (dx > 0) this.speedX = this.speed; else this.speedX = -this.speed; }
            if (dy != 0) { if (dy > 0) this.speedY = this.speed; else this.speedY = -this.speed; }
            return false;
        }
        this.speedX = 0; this.speedY = 0;
        return true;
    }

    public final Plot pickRandomTarget() {
        // Returns null when the random plot in this NPC's area is blocked or occupied, so callers
        // must handle null.
        Plot pick = (Plot) GameCanvas.areaPlots[this.areaIndex].elementAt(RandomUtil.nextInt(GameCanvas.areaPlots[this.areaIndex].size()));
        if (!Grid.isBlocked(pick.x, pick.y) && pick.occupancy == 0) return pick;
        return null;
    }
}
