/*
 * A full-screen popup over a half-transparent backdrop that offers two pay-method rows and
 * forwards a tap on either one to a registered OnPopItemClickListener. The constructor inflates
 * pop_my_pay and wires both rows to this class's onClick. It also installs a touch handler that
 * closes the popup when a touch is released above the panel. showPopupWindow toggles the popup
 * open or shut.
 */
package com.ixvera.cn.jsmusicdemo.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixvera.cn.jsmusicdemo.R;

public class MyPayPop extends PopupWindow implements View.OnClickListener {
    private LinearLayout ll_alli;
    private LinearLayout ll_wechat;
    private Context context;

    private View contentView;

    private LayoutInflater inflater;

    private OnPopItemClickListener listener;

    public MyPayPop(Context context) {
        super(context);

        LayoutInflater inflater = this.inflater;
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_my_pay, null);

        ll_alli = (LinearLayout) contentView.findViewById(R.id.ll_alli);
        ll_wechat = (LinearLayout) contentView.findViewById(R.id.ll_wechat);

        ll_alli.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int height = windowManager.getDefaultDisplay().getHeight();
        int width = windowManager.getDefaultDisplay().getWidth();

        this.setContentView(contentView);
        // -1 is MATCH_PARENT, so the popup and its backdrop cover the whole window.
        this.setWidth(-1);
        this.setHeight(-1);
        // Being focusable lets the popup receive key events such as back while it is shown.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.half_transparent));
        this.setBackgroundDrawable(dw);

        // Dismiss when the touch is released above the pay panel
        this.contentView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // This is the panel's top in contentView coordinates, the same frame as
                // event.getY(). With a top of 1200, a release at y=800 dismisses the popup, while
                // one at y=1500 leaves it open.
                int height = contentView.findViewById(R.id.ll_pay_pop_contentview).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the backdrop, so nothing behind
                // the popup reacts.
                return true;
            }
        });

    }

    public void showPopupWindow(View parent) {
        // Calling this while the popup is shown closes it instead of showing it a second time.
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The id tells the listener which row was tapped, R.id.ll_alli or R.id.ll_wechat. Taps
            // made before a listener is set are dropped.
            listener.onPopClick(v, v.getId());
        }
    }

    public void setPopItemClickListener(OnPopItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnPopItemClickListener {
        void onPopClick(View view, int id);
    }

}
