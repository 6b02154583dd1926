package unnamed;

/**
 * One frame of an animation: part i is FramePart partIds[i] drawn at (partX[i], partY[i]) from the
 * animation's anchor point.
 */
public final class AnimationFrame {
    public short[] partX;
    public short[] partY;
    /**
     * Parallel arrays: index i of each describes the same part, so all three must be the same
     * length.
     */
    public byte[] partIds;

    AnimationFrame(byte[] partIds, short[] partX, short[] partY) {
        this.partIds = partIds;
        this.partX = partX;
        this.partY = partY;
    }
}
