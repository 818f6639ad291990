// Stand-in for the Matisse library's PreviewItemFragment (com.zhihu.matisse, not served here): one
// page of a media preview, showing the image at the "args_item" uri argument.
package com.zhihu.matisse.internal.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class PreviewItemFragment extends Fragment {
    public static PreviewItemFragment newInstance(Uri uri) {
        PreviewItemFragment fragment = new PreviewItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("args_item", uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Uri uri = getArguments() == null ? null : getArguments().getParcelable("args_item");
        if (uri != null) {
            image.setImageURI(uri);
        }
        return image;
    }
}
