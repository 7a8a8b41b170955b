// Stand-in for SmartRefreshLayout 1.x's header spinner styles.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind
}
