// Stand-in for the LayaAir engine (not served): logs each answer that would reach the game's JavaScript.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, String value) {
        Log.i("ExportJavaFunction", cls.getSimpleName() + "." + method + ": " + value);
    }
}
