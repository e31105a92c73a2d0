package com.android.oskar.data;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Gson type token for deserializing a list of states.
class StateListTypeToken extends TypeToken<ArrayList<State>> {
}
