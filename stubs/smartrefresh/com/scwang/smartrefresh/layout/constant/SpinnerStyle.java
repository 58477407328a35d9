// Stand-in for SmartRefreshLayout's SpinnerStyle: how a footer shows while it is pulled out.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
