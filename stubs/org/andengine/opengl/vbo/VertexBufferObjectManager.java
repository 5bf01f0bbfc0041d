// AndEngine stand-in: there are no vertex buffers, since nothing renders.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
