/*
 * Plays a sprite animation once as an effect entity (type 6). Each update moves one step through
 * the animation's sequence, and the effect removes itself from the Grid effect list chosen by
 * anchorMode when the sequence ends or the asset is missing. In anchor mode 0, render keeps the
 * effect on the anchor entity plus offset and removes it if that entity is gone. render draws each
 * part of the current frame from the shared image, scaled by tileScale.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

public final class FrameAnimation extends Actor {
    public short animId;
    public short offsetX;
    public short offsetY = 0;
    public int anchorId;
    /**
     * 0 follows anchorId and lives in attachedEffects. 1, 2 and 3 map to groundEffects,
     * overlayEffects and screenEffects. Other values are never removed by removeSelf.
     */
    public byte anchorMode;
    private byte frameIndex;

    public FrameAnimation() { this.offsetX = 0; this.entityType = 6; this.frameIndex = 0; }

    public final void update() {
        Animation asset = Sprites.getAnimation(this.animId);
        if (asset != null) {
            // The index grows before the check, so with a sequence of length 3, render shows steps
            // 0, 1 and 2 and the third update removes the effect.
            this.frameIndex++;
            if (this.frameIndex < asset.sequence.length) return;
        }
        removeSelf();
    }

    public final void render(Graphics g) {
        // While overlays are open on the home scene the effect is hidden, but update still
        // advances it.
        if (Game.overlayCount > 0 && Game.currentScene == HomeScene.getInstance()) return;
        Animation asset = Sprites.getAnimation(this.animId);
        if (asset != null) {
            if (this.anchorMode == 0) {
                Entity anchor = Grid.findEntity(this.anchorId);
                if (anchor == null) { removeSelf(); return; }
                this.x = anchor.x + this.offsetX;
                this.y = anchor.y + this.offsetY;
            }
            int drawX = this.x;
            int drawY = this.y;
            // The sequence maps each step to an index into frames, so one frame can repeat.
            AnimationFrame frame = asset.frames[asset.sequence[this.frameIndex]];
            for (int i = 0; i < frame.partX.length; i++) {
                byte partId = frame.partIds[i];
                // look up the sprite part this frame element refers to
                FramePart part = null;
                // Parts are matched by id, not by position, and the first match wins.
                for (int j = 0; j < asset.parts.length; j++) {
                    if (asset.parts[j].id == partId) { part = asset.parts[j]; break; }
                }
                // The source rectangle is scaled too, so the animation image is expected at
                // tileScale resolution. Part offsets are added to the effect's position.
                g.drawRegion(asset.image, part.srcX * GameScreen.tileScale, part.srcY * GameScreen.tileScale,
                        part.width * GameScreen.tileScale, part.height * GameScreen.tileScale, 0,
                        drawX * GameScreen.tileScale + frame.partX[i] * GameScreen.tileScale,
                        drawY * GameScreen.tileScale + frame.partY[i] * GameScreen.tileScale, 0);
            }
        }
    }

    private void removeSelf() {
        switch (this.anchorMode) {
            case 0: Grid.attachedEffects.removeElement(this); break;
            case 1: Grid.groundEffects.removeElement(this); break;
            case 2: Grid.overlayEffects.removeElement(this); break;
            case 3: Grid.screenEffects.removeElement(this); break;
        }
    }
}
