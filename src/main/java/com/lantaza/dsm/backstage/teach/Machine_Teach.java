/*
 * Drives one step of a guided tutorial. It puts a hand indicator over a target view, places a
 * next-step panel and a hint text offset in a chosen direction, and slides all three from the
 * hand's previous spot, positioning them through FrameLayout.LayoutParams margins. When a
 * simulated press is requested, it swaps the hand's background, clicks the target after a delay,
 * reports what=1 to the caller's Machine_Teach_Handler, and may finish the activity. Otherwise it
 * reports right away. The two overloads differ only in how the horizontal anchor inside the target
 * is chosen.
 */
package com.lantaza.dsm.backstage.teach;

import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;

public class Machine_Teach {
    private ActionBarActivity context;//当前Activity
    /**
     * Static, so every instance shares it and each setViewAnimation call replaces it.
     */
    static TranslateAnimation translateAnimation;//移动的动画
    static AnimationSet animationSet;//组合动画
    private TextView hand;//手
    private LinearLayout next;//下一步前往
    private TextView msg;//操作提示
    /**
     * Also the base for the delayed steps below, which are counted from the start of the slide.
     */
    static int AnimationTime = 200;//整个动画持续时间
    /**
     * With the defaults, the simulated click fires at AnimationTime + ButtonTime = 1200 ms.
     */
    static int ButtonTime = 1000;//点击按钮后模拟点击等待的时间
    /**
     * Built without a Looper argument, so it is bound to the constructing thread's looper and the
     * posted runnables run on that thread.
     */
    private Handler handler = new Handler();

    public Machine_Teach(ActionBarActivity context, TextView hand, LinearLayout next, TextView msg) {
        this.context = context;
        this.hand = hand;
        this.next = next;
        this.msg = msg;
    }

    //获取View在屏幕上的位置
    private static Point getViewPositionOnScreen(View mView) {
        Point mPoint;
        int[] location = new int[2];
        try {
            // Fills location with the view's screen x and y.
            mView.getLocationOnScreen(location);
            mPoint = new Point(location[0], location[1]);
        } catch (NullPointerException e) {
            // Fallback: climb the parents and add each child's getLeft/getTop to the parent's
            // position, e.g. left 10 inside a parent at screen x 50 gives 60. A view with no
            // parent ends the climb at (0,0).
            if (mView.getParent() == null) {
                mPoint = new Point(0, 0);
            } else {
                Point mPoint2 = getViewPositionOnScreen((View) mView.getParent());
                int left = mPoint2.x + mView.getLeft();
                int top = mPoint2.y + mView.getTop();
                mPoint = new Point(left, top);
            }
        }
        return mPoint;
    }

    //type表示位置，-1表示向左，1表示向右，2向上，3向下，button表示是否模拟点击按钮，msg_left表示提示文字的左右距离，msg_top表示提示文字的上下距离，ActivityFinish表示是否退出这个Activity
    public void setViewAnimation(final View view, int type, final boolean button, int msg_left, int msg_top, final boolean ActivityFinish, final Machine_Teach_Handler myhandler) {
        // Direction offset for the panel and hint: -1 left, 1 right, 2 up, 3 down. Any other type
        // leaves both 0, so they stay over the anchor, e.g. type 2 gives spacy = dip2px(-120).
        int spacx = 0, spacy = 0;
        if (type == -1) {
            spacx = FlieSever.dip2px(context, -80);
            spacy = FlieSever.dip2px(context, 0);
        } else if (type == 1) {
            spacx = FlieSever.dip2px(context, 80);
            spacy = FlieSever.dip2px(context, 0);
        } else if (type == 2) {
            spacx = FlieSever.dip2px(context, 0);
            spacy = FlieSever.dip2px(context, -120);
        } else if (type == 3) {
            spacx = FlieSever.dip2px(context, 0);
            spacy = FlieSever.dip2px(context, 100);
        }
        // Read before any layout params change, so x and y still hold the hand's current spot,
        // which becomes the animation start.
        int x = hand.getLeft(), y = hand.getTop();
        // Anchor inside the target: a fixed 25 from its left edge and half its height down.
        int diffx = FlieSever.dip2px(context, 25), diffy = view.getHeight() / 2;
        final Point point = getViewPositionOnScreen(view);
        /** 手 */
        FrameLayout.LayoutParams lp;
        lp = new FrameLayout.LayoutParams(0, 0);
        lp.width = FlieSever.dip2px(context, 80);
        lp.height = FlieSever.dip2px(context, 80);
        // The 80×80 hand is shifted 40 left and 50 up from the anchor. For a target at (100,300)
        // with height 60, left = 100 + dip2px(25) - dip2px(40) and top = 300 + 30 - dip2px(50).
        lp.leftMargin = point.x + diffx - FlieSever.dip2px(context, 40);
        lp.topMargin = point.y + diffy - FlieSever.dip2px(context, 50);
        hand.setLayoutParams(lp);
        /**下一步前往*/
        FrameLayout.LayoutParams NextParams;
        NextParams = new FrameLayout.LayoutParams(0, 0);
        NextParams.width = FlieSever.dip2px(context, 90);
        NextParams.height = FlieSever.dip2px(context, 40);
        // 45 and 20 are half the panel's 90×40 size, so the panel is centred on the anchor plus
        // the direction offset and the caller's msg_left/msg_top nudge.
        NextParams.leftMargin = point.x + spacx + diffx - FlieSever.dip2px(context, 45) + FlieSever.dip2px(context, msg_left);
        NextParams.topMargin = point.y + spacy + diffy - FlieSever.dip2px(context, 20) + FlieSever.dip2px(context, msg_top);
        next.setLayoutParams(NextParams);
        /**操作提示*/
        FrameLayout.LayoutParams MsgParams;
        MsgParams = new FrameLayout.LayoutParams(0, 0);
        MsgParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        MsgParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        MsgParams.leftMargin = point.x + spacx + diffx - FlieSever.dip2px(context, 40) + FlieSever.dip2px(context, msg_left);
        // The hint text sits 40 left of and 60 above the shifted anchor.
        MsgParams.topMargin = point.y + spacy + diffy - FlieSever.dip2px(context, 60) + FlieSever.dip2px(context, msg_top);
        msg.setLayoutParams(MsgParams);
        /**动画操作*/
        x = x - (point.x + diffx - FlieSever.dip2px(context, 40));
        y = y - (point.y + diffy - FlieSever.dip2px(context, 50));
        translateAnimation = new TranslateAnimation(x, 0, y, 0);
        translateAnimation.setDuration(AnimationTime);
        animationSet = new AnimationSet(true);
        // The one set is started on all three views, so next and msg are also offset by the hand's
        // movement, not their own.
        animationSet.addAnimation(translateAnimation);
        hand.startAnimation(animationSet);
        next.startAnimation(animationSet);
        msg.startAnimation(animationSet);
        // The simulated press runs as two timed steps on the handler.
        if (button) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs at AnimationTime + 500 = 700 ms. Any exception is swallowed.
                        hand.setBackgroundResource(R.drawable.wms_33_129);
                    } catch (Exception e) {
                    }
                }
            }, AnimationTime + 500);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        hand.setBackgroundResource(R.drawable.wms_33_128);
                        // Order: click, then report, then optional finish. An exception at any
                        // point skips the remaining steps silently.
                        view.performClick();
                        Message msg = new Message();
                        msg.what = 1;
                        // what = 1 routes to onSuccess in Machine_Teach_Handler, with obj left
                        // null.
                        myhandler.sendMessage(msg);
                        if (ActivityFinish)
                            context.finish();
                    } catch (Exception e) {
                    }
                }
            }, AnimationTime + ButtonTime);
        } else {
            // No press is simulated, so success is queued at once, while the slide has only just
            // started.
            hand.setBackgroundResource(R.drawable.wms_33_128);
            Message msg = new Message();
            msg.what = 1;
            myhandler.sendMessage(msg);
        }
    }

    /**
     * Same as the first overload when Center is false. When it is true, the anchor is the target's
     * horizontal middle.
     */
    public void setViewAnimation(final View view, int type, final boolean button, int msg_left, int msg_top, final boolean ActivityFinish, boolean Center, final Machine_Teach_Handler myhandler) {
        int spacx = 0, spacy = 0;
        if (type == -1) {
            spacx = FlieSever.dip2px(context, -80);
            spacy = FlieSever.dip2px(context, 0);
        } else if (type == 1) {
            spacx = FlieSever.dip2px(context, 80);
            spacy = FlieSever.dip2px(context, 0);
        } else if (type == 2) {
            spacx = FlieSever.dip2px(context, 0);
            spacy = FlieSever.dip2px(context, -120);
        } else if (type == 3) {
            spacx = FlieSever.dip2px(context, 0);
            spacy = FlieSever.dip2px(context, 100);
        }
        int x = hand.getLeft(), y = hand.getTop();
        // With Center true, for example, a 200-wide target gives diffx = 100.
        int diffx = view.getWidth() / 2, diffy = view.getHeight() / 2;
        if (!Center)
            diffx = FlieSever.dip2px(context, 25);
        final Point point = getViewPositionOnScreen(view);
        /** 手 */
        FrameLayout.LayoutParams lp;
        lp = new FrameLayout.LayoutParams(0, 0);
        lp.width = FlieSever.dip2px(context, 80);
        lp.height = FlieSever.dip2px(context, 80);
        lp.leftMargin = point.x + diffx - FlieSever.dip2px(context, 40);
        lp.topMargin = point.y + diffy - FlieSever.dip2px(context, 50);
        hand.setLayoutParams(lp);
        /**下一步前往*/
        FrameLayout.LayoutParams NextParams;
        NextParams = new FrameLayout.LayoutParams(0, 0);
        NextParams.width = FlieSever.dip2px(context, 90);
        NextParams.height = FlieSever.dip2px(context, 40);
        NextParams.leftMargin = point.x + spacx + diffx - FlieSever.dip2px(context, 45) + FlieSever.dip2px(context, msg_left);
        NextParams.topMargin = point.y + spacy + diffy - FlieSever.dip2px(context, 20) + FlieSever.dip2px(context, msg_top);
        next.setLayoutParams(NextParams);
        /**操作提示*/
        FrameLayout.LayoutParams MsgParams;
        MsgParams = new FrameLayout.LayoutParams(0, 0);
        MsgParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        MsgParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        MsgParams.leftMargin = point.x + spacx + diffx - FlieSever.dip2px(context, 40) + FlieSever.dip2px(context, msg_left);
        MsgParams.topMargin = point.y + spacy + diffy - FlieSever.dip2px(context, 60) + FlieSever.dip2px(context, msg_top);
        msg.setLayoutParams(MsgParams);
        /**动画操作*/
        x = x - (point.x + diffx - FlieSever.dip2px(context, 40));
        y = y - (point.y + diffy - FlieSever.dip2px(context, 50));
        translateAnimation = new TranslateAnimation(x, 0, y, 0);
        translateAnimation.setDuration(AnimationTime);
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        hand.startAnimation(animationSet);
        next.startAnimation(animationSet);
        msg.startAnimation(animationSet);
        if (button) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        hand.setBackgroundResource(R.drawable.wms_33_129);
                    } catch (Exception e) {
                    }
                }
            }, AnimationTime + 500);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        hand.setBackgroundResource(R.drawable.wms_33_128);
                        view.performClick();
                        Message msg = new Message();
                        msg.what = 1;
                        myhandler.sendMessage(msg);
                        if (ActivityFinish)
                            context.finish();
                    } catch (Exception e) {
                    }
                }
            }, AnimationTime + ButtonTime);
        } else {
            hand.setBackgroundResource(R.drawable.wms_33_128);
            Message msg = new Message();
            msg.what = 1;
            myhandler.sendMessage(msg);
        }
    }

}
