package com.Belnofen.WoodenLetter.activitys.user

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.apache.log4j.nt._0000O000000o0o0OO0Oo
import app.camera.task.AttributeReader as SheetPresenter

/**
 * 忘记密码Activity
 * 用于用户重置密码
 */
class ForgetPasswordActivity : BaseActivity() {

    // 成员变量，用于保存控件引用
    private lateinit var hintText: TextView
    /**
     * These fields are only assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountInput: TextInputEditText
    private lateinit var codeView: TextView
    private lateinit var accountLayout: TextInputLayout
    private lateinit var presenter: SheetPresenter
    private lateinit var statusView: TextView
    private lateinit var progressBar: MaterialProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call, or lookups return null and the
        // non-null assignments below fail.
        setContentView(R.layout.activity_forget_password)
        setSupportActionBar(findViewById<Toolbar>(R.id.forget_password_toolbar))

        hintText = findViewById(R.id.forget_password_hint)
        accountLayout = findViewById(R.id.forget_password_username_layout)
        statusView = findViewById(R.id.forget_password_resend)
        // statusView is assigned on the line above because the presenter receives it at
        // construction; swapping them would read an uninitialized lateinit and throw.
        presenter = SheetPresenter(activity, statusView)
        accountInput = findViewById(R.id.forget_password_username)

        val button: Button = findViewById(R.id.forget_password_btn)
        codeView = findViewById(R.id.forget_password_view_abort)
        progressBar = findViewById(R.id.forget_password_progress)

        _0000O000000o0o0OO0Oo._0000O000000o00o0OOoooo(accountLayout)

        statusView.setOnClickListener(ForgetPasswordClickListener(this))
        button.setOnClickListener(ForgetPasswordClickListenerH(this))
    }
}
