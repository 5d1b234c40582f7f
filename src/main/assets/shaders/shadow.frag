#ifdef GL_ES
#define LOWP lowp
precision mediump float;
#else
#define LOWP
#endif
varying LOWP vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;

// The sprite's shape in translucent black: the drop shadow of the debris pieces (ShadowRenderer).
void main() {
    float alpha = texture2D(u_texture, v_texCoords).a * v_color.a * 0.35;
    gl_FragColor = vec4(0.0, 0.0, 0.0, alpha);
}
