/*
 * Hosts the login form in its content frame.
 */
package com.minevo.wmpos.module.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.minevo.wmpos.databinding.ActivityLoginBinding;

/**
 * 登录页：内容为登录表单 {@link LoginFragment}
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Added only on first creation; after recreation the FragmentManager restores the existing
        // fragment, and adding again would stack a second form.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.contentFrame.getId(), new LoginFragment())
                    .commitNow();
        }
    }

    /**
     * 退出登录后回到已打开的登录页
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it; LoginFragment reads the intent only in
        // its onCreate.
        setIntent(intent);
    }
}
