/*
 * Runs the standard click handling for this OpenGL surface view but always reports the click as
 * handled by returning true.
 */
package li.yapp.sdk.view.custom

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

class YLGLSurfaceView : GLSurfaceView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun performClick(): Boolean {
        super.performClick()

        return true
    }
}
