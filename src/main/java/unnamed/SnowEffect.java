/*
 * Runs a screen-wide particle effect chosen by a type byte. Type 0 draws thin falling streaks.
 * Type 1 drops the cobay sprite and leaves a ParticleAnimator particle in Grid.effects where each
 * one exits. Type 2 sways the flD sprite as it falls, and type 3 drops the tuyet sprite at three
 * depths. The constructor seeds the particles, update moves and recycles them each tick, and
 * paintBack and paintFront draw them in world space. Positions are kept in tenths of a pixel, and
 * layer sets both speed and a horizontal parallax of camera.x * (2 - layer) * 20 / 120.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

public final class SnowEffect extends Effect 
{   
    /**
     * The sprites are static and loaded on first use, so all instances share them; each load sits
     * between ImageBundle.load and dispose.
     */
    private static Sprite snowImage;	
    private static Sprite leafImage;	
    private static Sprite cobayImage; 
    /**
     * Only types 2 and 3 set this; type 1 draws cobayImage directly and type 0 draws rectangles.
     */
    private static Sprite currentImage; 
    private Vector particles;
    private int particleCount;
    private byte effectType = 0;
      
    public final void reset()
    {
    	super.reset();
    }

    public SnowEffect(byte type)
    {
        this.particles = new Vector();
        this.particleCount = 0;
        this.effectType = type;
        this.particleCount = 0;
        switch(type) {
            case 0:
                // On a 240 by 320 screen this is 120 * 160 / 1000 + 50 = 69 particles, while type
                // 3 gives 76 and type 2 gives 38 on the same screen.
                this.particleCount = Game.screenWidth / 2 * (Game.screenHeight / 2) / 1000 + 50;
                break;

            case 3:
                this.particleCount = Game.screenWidth * Game.screenHeight / 1000;
                if(snowImage == null)  {
                    ImageBundle.load(Resources.effectImages);
                    snowImage = Sprite.load("tuyet", 5 * GameScreen.tileScale, 5 * GameScreen.tileScale);
                    ImageBundle.dispose();
                }
                currentImage = snowImage;
                break;

			case 2:
    	        this.particleCount = Game.screenWidth * Game.screenHeight / 2000;
				if(leafImage == null) {
    	            ImageBundle.load(Resources.effectImages);
	                leafImage = Sprite.load("flD", 7 * GameScreen.tileScale, 4 * GameScreen.tileScale);
					ImageBundle.dispose();
				}
				currentImage = leafImage;
				// Type 2 seeds its own particles and returns early, so the shared loop below never
				// runs for it. Here period holds a sway direction of +1 or -1 rather than a frame
				// count.
				for(int i = 0; i < particleCount; i++) {
					Particle leaf = new Particle((-Game.edgeMargin + Camera.getInstance().x + RandomUtil.nextSigned(2 * Game.screenWidth)) * 10, (Game.screenHeight + Camera.getInstance().y - RandomUtil.nextSigned(2 * Game.screenHeight)) * 10);
					leaf.kind = 1;
					leaf.layer = 1 + RandomUtil.nextInt(3);
					leaf.period = RandomUtil.nextInt(2);
					if(leaf.period == 0)	leaf.period = -1;
					particles.addElement(leaf);
				}
				return;
            case 1:
				this.particleCount = 10;
	            if(cobayImage == null) {
    	            ImageBundle.load(Resources.effectImages);
	                cobayImage = Sprite.load("cobay", 16 * GameScreen.tileScale, 10 * GameScreen.tileScale);
	                ImageBundle.dispose();
                }
                break;
        }
        for(int i = 0; i < this.particleCount; i++) {
            // x starts on a 5-pixel grid from 20 pixels left of the camera to about 20 past the
            // right edge. y starts within one screen height from 20 pixels above the camera top.
            // Both are multiplied by 10 into tenths.
            Particle particle = new Particle((-20 + Camera.getInstance().x + RandomUtil.nextInt((Game.screenWidth + 40) / 5) * 5) * 10, (-20 + Camera.getInstance().y + RandomUtil.nextInt(Game.screenHeight / 5) * 5) * 10);
            if(this.effectType == 3)
                particle.layer = RandomUtil.nextInt(3);
            else 
                particle.layer = RandomUtil.nextInt(4);
            // period is 16, 20 or 24, and frame starts at a random point within it, so type 1
            // sprites do not animate in step.
            particle.period = 16 + (RandomUtil.nextInt(3) << 2);
            particle.drift = RandomUtil.between(-1, 1);
            particle.frame = RandomUtil.nextInt(particle.period);
            this.particles.addElement(particle);
        }

    }

    public final void paintBack(Graphics g)
    {
        Game.prepareGraphics(g);
        // Translating by the camera lets particles be drawn with world coordinates.
        g.translate(-Camera.getInstance().x, -Camera.getInstance().y);
        switch(this.effectType) {
        case 0:
            g.setColor(14540253);
            for(int i = 0; i < this.particleCount; i++) {
                Particle p = (Particle)this.particles.elementAt(i);
                // With camera.x at 120, layer 0 is offset 40 pixels, layer 2 not at all and layer
                // 3 by minus 20. Each streak is layer + 1 pixels tall.
                g.fillRect(Camera.getInstance().x * ((2 - p.layer) * 20) / 120 + p.x / 10, p.y / 10, 1, p.layer + 1);
            }
            break;

        case 1:
            for(int i = 0; i < this.particleCount; i++) {
                Particle p = (Particle)this.particles.elementAt(i);
                // frame / (period / 4) maps a frame into 0 to 3; for example, frame 13 of period
                // 20 gives 13 / 5 = 2.
                cobayImage.drawAnchored(p.frame / (p.period / 4), p.x / 10, p.y / 10, 0, 3, g);
            }
            break;

        case 2:
			for(int i = 0; i < particleCount; i++) {
				Particle p = (Particle)particles.elementAt(i);
				int parallax = Camera.getInstance().x * ((2 - p.layer) * 20) / 120;
				currentImage.draw(p.period == -1 ? 0 : 1, parallax + p.x / 10, p.y / 10, 0, g);
			}
            break;
		
		case 3:
            for(int i = 0; i < particleCount; i++) {
                Particle p = (Particle)particles.elementAt(i);
				// Layers 1 and 2 are drawn in this back pass and layer 0 only in paintFront; the
				// sprite frame is 2 - layer.
				if(p.layer > 0 ) {
					int parallax = Camera.getInstance().x * ((2 - p.layer) * 20) / 120;
					currentImage.draw(2-p.layer, parallax + p.x / 10, p.y / 10, 0, g);
				}
            }
            break;
        }
    }

    public final void paintFront(Graphics g) {
        Game.prepareGraphics(g);
        g.translate(-Camera.getInstance().x, -Camera.getInstance().y);
        switch(this.effectType) {
        case 3:
			for(int i = 0; i < particleCount; i++) {
				Particle p = (Particle)particles.elementAt(i);
                if(p.layer == 0) {
                    int parallax = Camera.getInstance().x * ((2 - p.layer) * 20) / 120;
                    snowImage.draw(2-p.layer, parallax + p.x / 10, p.y / 10, 0, g);                            
                }
			}
           break;
        }
    }

    public final void update() {
        switch(this.effectType) {
        case 0:
            for(int i = 0; i < this.particleCount; i++) {
                Particle p = (Particle)this.particles.elementAt(i);
                // Layer 0 falls 2.4 pixels and drifts 0.4 right per tick, while layer 3 falls 6
                // and drifts 1.6. Because << binds looser than +, the shift applies to layer + 1.
                p.y += (p.layer + 1) * 15 + (3 - p.layer) * 3;
                p.age++;
                p.x += p.layer + 1 << 2;
                // A particle is recycled once it passes (4 - layer) * 50 pixels above the screen
                // bottom, so layer 0 turns back 200 pixels up and layer 3 only 50.
                if(p.y / 10 > Camera.getInstance().y + Game.screenHeight - (4 - p.layer) * 50)
                    this.respawn(p);
                wrapHorizontal(p);
            }

            break;

        case 1:
            for(int i = 0; i < this.particleCount; i++) {
                Particle p = (Particle)this.particles.elementAt(i);
                p.y += 10;
                p.x += p.drift * 10;
                p.frame++;
                if(p.frame >= p.period)
                    p.frame = 0;
                // A particle exits below (3 - layer) * 40 pixels above the bottom, or beyond
                // edgeMargin on either side.
                boolean isOutside = Camera.getInstance().y + Game.screenHeight - (3 - p.layer) * 40 < p.y / 10 || p.x / 10 > Camera.getInstance().x + Game.screenWidth + Game.edgeMargin || p.x / 10 < -Game.edgeMargin + Camera.getInstance().x;
                if(isOutside) {
					// Only exits lower than y 24 leave a marker. The new particle takes pixel
					// coordinates, not tenths, and has period 200 and a random starting age of 0
					// to 3.
					if(p.y/10 > 24) {
						int x = p.x / 10, y = p.y / 10;
						Particle shadow = new Particle(x, y);
						shadow.period = 200;
						shadow.age = RandomUtil.nextInt(4);
						shadow.animator = new ParticleAnimator(shadow, x, y); 
						Grid.effects.addElement(shadow);
					}
                } 
                if(isOutside)
                    this.respawn(p);
            }

            break;

        case 2:
			for(int i = 0; i < particles.size(); i++) {
				Particle p = (Particle)particles.elementAt(i);
				p.y += 20;
				// About one tick in five flips the sway direction, and the drawn frame follows its
				// sign.
				if(RandomUtil.nextInt(5) == 2)
					p.period = -p.period;
				p.x += p.period * 10;
				if(p.y / 10 > Camera.getInstance().y + Game.screenHeight - (3-p.layer) * 40) {
					// age counts how often this leaf has reached the bottom. After the sixth time,
					// or once finishing is set, the leaf is removed instead of recycled.
					p.age++;
					if(p.age > 5 || finishing)
						particles.removeElement(p);
					else
						respawn(p);
                    // particleCount tracks the Vector size so the paint loops stay in range, and
                    // an empty Vector resets the effect.
                    particleCount = particles.size();
					if(particles.size() == 0)
						super.reset();
				}
				wrapHorizontal(p);
			}

            break;

        case 3:
            for(int i = 0; i < this.particleCount; i++) {
                Particle p = (Particle)this.particles.elementAt(i);
                p.y += (1 + p.layer) * 5;
                p.x += p.layer + 1 << 1;
                if(p.y / 10 > Camera.getInstance().y + Game.screenHeight - (3 - p.layer) * 30)
					respawn(p);
                wrapHorizontal(p);
            }

            break;
        }
    }
	
	/**
	 * Moves the particle by one screen width plus 20 pixels when its parallaxed x leaves the view
	 * by more than 10 pixels; on a 240-pixel screen that is 2600 tenths.
	 */
	private static void wrapHorizontal(Particle p) {
		int parallax = Camera.getInstance().x * ((2 - p.layer) * 20) / 120;
		if(p.x / 10 + parallax < Camera.getInstance().x - 10)
			p.x += (Game.screenWidth + 20) * 10;
		if(p.x / 10 + parallax > Camera.getInstance().x + Game.screenWidth + 10)
			p.x -= (Game.screenWidth + 20) * 10;
	}
	
    /**
     * Recycling re-rolls position and layer but keeps period, drift and frame. While finishing is
     * set, particles are dropped instead, so the effect empties and resets.
     */
    private void respawn(Particle p) {
		if(finishing) {
			particles.removeElement(p);	
			particleCount = particles.size();
			if(particles.size() == 0)
				super.reset();
		} else {	
			p.x = (-20 + Camera.getInstance().x + RandomUtil.nextInt((Game.screenWidth + 40) / 5) * 5) * 10;
			p.y = (-Game.topMargin + Camera.getInstance().y + RandomUtil.nextInt(Game.screenHeight / 5) * 5) * 10;
			if(effectType == 3)	p.layer = RandomUtil.nextInt(3);
			else p.layer = RandomUtil.nextInt(4); 
		}
	}
	
	/**
	 * Stays null until a type 1 effect has been constructed.
	 */
	static Sprite getCobayImage() {
		return cobayImage;
	}

}
