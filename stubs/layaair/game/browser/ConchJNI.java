// Stand-in for the LayaAir engine (not served), which runs the game's JavaScript: it logs each statement.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String statement) {
        Log.i("ConchJNI", statement);
    }
}
