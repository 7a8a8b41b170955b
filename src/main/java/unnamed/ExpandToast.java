/*
 * Shows a custom title-and-description layout as a toast pinned to the top of the screen, by
 * calling the Toast's internal TN methods instead of Toast.show. The one instance, built on the
 * first getInstance call, inflates the layout, sets top gravity, and edits TN's window params.
 * show2 sets TN's next view, invokes show and posts MSG_HIDE, which the Handler turns into a hide
 * call after 3.5 seconds. showToast skips all of this and shows a plain system toast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.obraren.company.base.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A toast shown at the top of the screen, driven through reflection on the Toast's internal
 * TN object and hidden again after a delay.
 */
public class ExpandToast {
	
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
	 */
	public static volatile ExpandToast instance = null;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only the delayed hide message posted by show2 is acted on.
			if(msg.what == MSG_HIDE) {
				hide();
			}
		}
		
	};
	
	private static final int MSG_HIDE = 0x11;
	
    private Context context;
    private Toast toast;
    private Method hideMethod;
    private Object tnObject;
    private Method showMethod;
    private View toastView;
    private TextView titleView;
    private TextView descView;
    private ExpandToast(Context context){
        this.context = context;
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.TOP, 0, 0);
        toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.expand_toast_layout, null);
        titleView = (TextView)toastView.findViewById(R.id.title);
        descView = (TextView)toastView.findViewById(R.id.desc);
        toast.setView(toastView);
        // If any reflective lookup fails, the exception is printed and the fields that were not
        // yet set stay null; hide and show2 then fail inside their own try blocks and only print.
        try{
            Field tnField = toast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            tnObject = tnField.get(toast);
            showMethod = tnObject.getClass().getMethod("show");
            hideMethod = tnObject.getClass().getMethod("hide");
            Field tnParamsField = tnObject.getClass().getDeclaredField("mParams");
            tnParamsField.setAccessible(true);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams)tnParamsField.get(tnObject);
            params.windowAnimations = R.style.ex_toast;
            // The toast window is 64dp tall, converted to pixels, and stretches across the full
            // width.
            params.height = ScreenUtils.dpToPx(64f);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    public static ExpandToast getInstance(Context context){
    	// The context passed on the first call is the one kept; contexts passed later are ignored.
    	if(instance == null){
    		synchronized (ExpandToast.class){
    			if(instance == null){
    				instance = new ExpandToast(context);
    			}
    		}
    	}
    	return instance;
    }

	public void hide() {
        try{
            hideMethod.invoke(tnObject);
        }catch (Exception e){
            e.printStackTrace();
        }
	}

    public void showToast(String title, String desc){
        Toast.makeText(context, title+" "+desc, Toast.LENGTH_SHORT).show();
    }

    //增加头部的toast样式
    public void show2(){
        try{
            // Dropping any pending hide first means a repeated show2 restarts the 3.5 second timer
            // rather than being hidden early by the earlier message.
            handler.removeMessages(MSG_HIDE);
            // TN displays the view held in mNextView, so it must point at the toast view before
            // show is invoked.
            Field nextViewField = tnObject.getClass().getDeclaredField("mNextView");
            nextViewField.setAccessible(true);
            nextViewField.set(tnObject, toast.getView());
            showMethod.invoke(tnObject);
            Message msg = Message.obtain();
            msg.what = MSG_HIDE;
            handler.sendMessageDelayed(msg,3500L);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
