/*
 * A RecyclerView whose getAdapter returns the adapter already cast to BaseListAdapter.
 */
package cn.lanrofen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;

public class MyRecyclerView extends RecyclerView {

    /**
     * 我的RecyclerView视图
     *
     */
    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * 获取适配器
     *
     * @return 适配器
     */
    @Override
    public BaseListAdapter getAdapter() {
        // Throws ClassCastException if a different adapter type was set; a null adapter comes back
        // as null.
        return (BaseListAdapter) super.getAdapter();
    }
}
