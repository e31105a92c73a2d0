/*
 * Feeds the list emitted by an RxJava stream into the add-car view model through postMakes.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

import java.util.List;

final class AddCarResultConsumer implements Consumer {
    private final AddCarViewModel viewModel;

    private AddCarResultConsumer(AddCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(AddCarViewModel viewModel) {
        return new AddCarResultConsumer(viewModel);
    }

    @Override
    public void accept(Object makes) throws Exception {
        // Only the cast to a raw List is checked here, so element types are not verified.
        viewModel.postMakes((List) makes);
    }
}
