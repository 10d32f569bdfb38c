/*
 * Lets the user drag the floating overlay window. On ACTION_DOWN it records the window's current x
 * and y and the raw touch point. On each ACTION_MOVE it sets the window position to the start
 * position plus the finger's raw offset, then pushes the new layout through the window manager. It
 * returns false in every case.
 */
package service.overlay;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.torvenix.speedtest.wifimonitor.Service.FloatingWindow;

public final class DragTouchListener implements View.OnTouchListener {
  public final FloatingWindow window;

  public final long startTime;

  public float downX;

  public int startX;

  public float downY;

  public int startY;

  public DragTouchListener(FloatingWindow floatingWindow) {
    this.window = floatingWindow;
    this.startTime = System.currentTimeMillis();
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
      // Ignore touches right after the listener was created
      if (System.currentTimeMillis() - this.startTime <= 300L)
          return false;
      int action = event.getAction();
      if (action != MotionEvent.ACTION_DOWN) {
          if (action != MotionEvent.ACTION_MOVE)
              return false;
          WindowManager.LayoutParams layoutParams = this.window.layoutParams;
          // Example: startX 100, downX 50 and rawX 80 give x = 100 + 30 = 130.
          layoutParams.x = this.startX + (int) (event.getRawX() - this.downX);
          this.window.layoutParams.y = this.startY + (int) (event.getRawY() - this.downY);
          this.window.windowManager.updateViewLayout(this.window.overlayView, this.window.layoutParams);
          return false;
      }
      this.startX = this.window.layoutParams.x;
      this.startY = this.window.layoutParams.y;
      this.downX = event.getRawX();
      this.downY = event.getRawY();
      // Returning false lets the event go on to the view's other handlers.
      return false;
  }
}
