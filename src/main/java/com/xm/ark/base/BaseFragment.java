package com.xm.ark.base;

import androidx.fragment.app.Fragment;

/**
 * SDK 页面的基类
 */
public class BaseFragment extends Fragment {
}
