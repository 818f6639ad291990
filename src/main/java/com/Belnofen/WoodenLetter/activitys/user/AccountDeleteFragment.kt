/*
 * Shows the account-deletion screen: it inflates the layout, fills the risk prompt as spanned
 * text, lightens the system bars and wires the delete and cancel buttons to EditTool instances
 * told apart by mode 0 and 1. The delete button starts disabled, and deleteButtonState is then
 * launched on the main dispatcher.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.camera.disableButton
import app.host.BaseFragment
import app.util.toSpanted as toSpanned
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountDeleteFragment : BaseFragment() {
    /**
     * 删除按钮
     */
    lateinit var deleteButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_account_delete, container, false)
    }

    /**
     * 在 [AccountDeleteFragment] 的视图创建完成后调用此方法
     *
     * @param view 视图对象
     * @param savedInstanceState 保存的实例状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 获取 prompt 文本视图并设置文本内容
        val prompt = view.findViewById<TextView>(R.id.prompt)
        prompt.text = getString(R.string.prompt_risk_of_account_delete).toSpanned()

        // 设置系统栏为浅色
        WoodUtils.setSystemBarsLight(window = requireActivity().window, lightStatusBar = true)

        // 获取删除按钮并设置点击事件
        deleteButton = view.findViewById(R.id.button)
        deleteButton.setOnClickListener(EditTool(this, 0))
        // Disabled right after its listener is set, so the button can't be pressed before
        // deleteButtonState runs.
        deleteButton.disableButton()

        // 获取取消按钮并设置点击事件
        view.findViewById<View>(R.id.cancel).setOnClickListener(EditTool(this, 1))
        // The fragment's lifecycleScope cancels this coroutine when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) { deleteButtonState() }
    }

}
