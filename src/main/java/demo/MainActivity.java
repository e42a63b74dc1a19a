/*
 * The main activity stores itself in a static field on creation and forwards pause and resume to
 * PlatformManager. It starts the ad network with itself as host only when initData is called.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import demo.game.PlatformManager;
import demo.gromore.GMAdManager;

public class MainActivity extends Activity {
    public static MainActivity m_mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_mainActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlatformManager.appPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlatformManager.appResume();
    }

    //游戏启动后初始化广告
    public void initData() {
        GMAdManager.init(this);
    }
}
