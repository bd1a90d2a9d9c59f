package me.jalnotec.fragment;

import me.jalnotec.base.BaseActivity;

public class MyFragment extends BaseActivity {
}
