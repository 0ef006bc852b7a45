/*
 * Switches between two content views in one activity: a lock page with a clock and an input page
 * with a numeric keypad. The clock Runnable reposts itself every second only while the lock page
 * is showing. showInputPage removes it, and showLockPage restarts it. Key presses collect in input
 * until six characters arrive, and then checkPassword runs. A match clears the lock flag and
 * finishes. A mismatch empties the input.
 */
package com.minevo.wmpos.module.system;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.minevo.wmpos.R;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.databinding.ActivityLockScreenBinding;
import com.minevo.wmpos.databinding.ActivityLockScreenInputPwdBinding;
import com.minevo.wmpos.model.event.KeyBordEvent;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.keyboard.NumberKeyboardView;
import com.minevo.wmpos.view.keyboard.OnKeyBordClickListener;
import com.minevo.wmpos.view.popwindow.PasswordInputPopWindow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 锁屏页：显示日期和时间，点屏幕后输入 6 位锁屏密码（未设置时为初始密码），密码正确才解锁返回。
 * 锁屏期间“需要输入锁屏密码”的标记为 1，重启应用后称重页先打开本页
 */
public class LockScreenActivity extends AppCompatActivity implements OnKeyBordClickListener {

    /**
     * A stored password of any other length can never match, because the check runs only at
     * exactly this length.
     */
    private static final int PASSWORD_LENGTH = 6;

    /**
     * Bound to the main looper, so the clock updates run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActivityLockScreenBinding lockBinding;
    private ActivityLockScreenInputPwdBinding inputBinding;
    private TextView[] inputViews;
    private final StringBuilder input = new StringBuilder();

    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            // inputBinding being set stops the chain, because the Runnable then does not repost.
            if (lockBinding != null && inputBinding == null) {
                Date now = new Date();
                // EEEE prints the weekday name in the default locale.
                lockBinding.nowDate.setText(new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault()).format(now));
                lockBinding.nowDetailedTime.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(now));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set on every creation and cleared only by a correct password.
        PreferencesManager.getInstance().setNeedLockPassword(1);
        showLockPage();
    }

    private void showLockPage() {
        // Clearing inputBinding lets the clock run again, and the next entry starts empty.
        inputBinding = null;
        input.setLength(0);
        lockBinding = ActivityLockScreenBinding.inflate(getLayoutInflater());
        setContentView(lockBinding.getRoot());
        lockBinding.main.setOnClickListener(v -> showInputPage());
        // Removing pending callbacks before run() keeps a single chain, so the clock does not tick
        // twice per second.
        handler.removeCallbacks(clock);
        clock.run();
    }

    private void showInputPage() {
        handler.removeCallbacks(clock);
        inputBinding = ActivityLockScreenInputPwdBinding.inflate(getLayoutInflater());
        setContentView(inputBinding.getRoot());
        inputViews = new TextView[]{inputBinding.tvInputNumber1, inputBinding.tvInputNumber2, inputBinding.tvInputNumber3,
                inputBinding.tvInputNumber4, inputBinding.tvInputNumber5, inputBinding.tvInputNumber6};
        inputBinding.lockScreenKeyboardViewNumber.setOnKeyBordClickListener(this);
        showInput();
    }

    private void showInput() {
        for (int i = 0; i < inputViews.length; i++) {
            // For example, with three characters entered, the first three boxes show a dot and the
            // other three are blank.
            inputViews[i].setText(i < input.length() ? "●" : "");
        }
    }

    @Override
    public void keyBordClick(KeyBordEvent event) {
        // Delete on an empty input is ignored.
        if (event.getKeyCode() == NumberKeyboardView.KEY_DELETE) {
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
            }
        } else if (input.length() < PASSWORD_LENGTH && !TextUtils.isEmpty(event.getKeyValue())) {
            input.append(event.getKeyValue());
        }
        showInput();
        // The sixth accepted key triggers the check at once, with no confirm key.
        if (input.length() == PASSWORD_LENGTH) {
            checkPassword();
        }
    }

    private void checkPassword() {
        String password = PreferencesManager.getInstance().getLockScreenPassword();
        // An empty stored password means none has been set, so the built-in default applies.
        if (TextUtils.isEmpty(password)) {
            password = PasswordInputPopWindow.DEFAULT_PASSWORD;
        }
        if (password.equals(input.toString())) {
            PreferencesManager.getInstance().setNeedLockPassword(0);
            finish();
        } else {
            ToastShowUtils.showToastMsg(getString(R.string.wrong_password));
            // After a wrong password the input is emptied and the boxes are redrawn blank for a
            // new attempt.
            input.setLength(0);
            showInput();
        }
    }

    /**
     * Long presses have no effect.
     */
    @Override
    public void keyBoradLongClick(int keyCode) {
    }

    /**
     * 返回键不解锁：输入页回到锁屏页
     */
    @Override
    public void onBackPressed() {
        // On the lock page, back does nothing and super is not called, so the activity cannot be
        // left this way.
        if (inputBinding != null) {
            showLockPage();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the clock does not post after the activity is destroyed.
        handler.removeCallbacks(clock);
        super.onDestroy();
    }
}
