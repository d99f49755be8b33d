package com.eldaza.charge.mode.promotions.ui.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldaza.charge.mode.promotions.databinding.PrtFragmentWebBinding;
import com.eldaza.chezhubang.base.util.SchemeUtil;

/**
 * A web page inside another screen: the bridge web view of prt_fragment_web loads the URL it was
 * made with (its ~~USERID~~-style placeholders filled in).
 */
public class WebFragment extends Fragment {

    private static final String URL = "url";
    private PrtFragmentWebBinding binding;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PrtFragmentWebBinding.inflate(inflater, container, false);
        String url = getArguments() == null ? null : getArguments().getString(URL);
        if (url != null) {
            binding.webView.loadUrl(SchemeUtil.INSTANCE.changeParams(requireContext(), url));
        }
        return binding.getRoot();
    }

    public PrtFragmentWebBinding getBinding() {
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.webView.destroy();
        binding = null;
    }
}
