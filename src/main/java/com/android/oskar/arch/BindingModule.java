package com.android.oskar.arch;

abstract class BindingModule {
}
