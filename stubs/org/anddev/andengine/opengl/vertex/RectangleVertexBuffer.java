package org.anddev.andengine.opengl.vertex;

/**
 * Stand-in for AndEngine's RectangleVertexBuffer: there are no vertex buffers here.
 */
public class RectangleVertexBuffer {
}
