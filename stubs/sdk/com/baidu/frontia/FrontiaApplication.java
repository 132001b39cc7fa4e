// Stand-in for Baidu Frontia's FrontiaApplication: the push SDK's Application base class, nothing of its own.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
