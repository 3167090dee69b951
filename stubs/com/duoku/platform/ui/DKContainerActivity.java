// Stand-in for the channel SDK's login screen, which can't be had here: it shows nothing.
package com.duoku.platform.ui;

import android.app.Activity;

public class DKContainerActivity extends Activity {
}
