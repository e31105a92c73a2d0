/*
 * Stands in for S3ApiService by faking uploads and removals. Each call returns a deferred Flowable
 * that logs, sleeps one to three seconds, and then answers without touching the local or remote
 * file. An upload answers with a randomly chosen address from a fixed list, and a removal answers
 * true.
 */
package com.android.oskar.network;

import timber.log.Timber;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class MockedS3ApiService extends S3ApiService {

    /**
     * Nine fixed remote image addresses, filled once when the class loads; uploadFile returns one
     * of them.
     */
    private static final List<String> IMAGES = new ArrayList<>();

    static {
        IMAGES.add("https://static.pexels.com/photos/112460/pexels-photo-112460.jpeg");
        IMAGES.add("https://drop.ndtv.com/albums/AUTO/audi_a5_cabriolet/thumbaudi_640x480.jpg");
        IMAGES.add("https://drop.ndtv.com/albums/AUTO/mercedes-amg_gt_c/16_294117_204119_2170.jpg");
        IMAGES.add("https://upload.wikimedia.org/wikipedia/commons/e/e4/Car_crash_2.jpg");
        IMAGES.add("https://cdn.vox-cdn.com/thumbor/HtsyeSUY5qMjCaPLtMIO1IoQ21Y=/0x0:2880x1350/1200x800/filters:focal(1102x445:1562x905)/cdn.vox-cdn.com/uploads/chorus_image/image/56659171/model_s_001.0.jpg");
        IMAGES.add("http://stat.overdrive.in/wp-content/odgallery/2017/11/39814_Maserati_Levante-2017019.JPG");
        IMAGES.add("http://cdni.autocarindia.com/Galleries/20171121054138_aston_martin_vantage_lime_essence_02.jpg");
        IMAGES.add("http://cdn.cnn.com/cnnnext/dam/assets/160322105353-bugatti-chiron-next-fastest-car-orig-00001230-large-169.jpg");
        IMAGES.add("https://s3-us-west-1.amazonaws.com/udacity-content/projects/nd013/10908988685.jpg");
    }

    @Override
    public Flowable<String> uploadFile(String localPath) {
        return Flowable.fromCallable(() -> {
            Timber.d("start upload: %s", localPath);
            responseDelay();
            Timber.i("image uploaded: %s", localPath);
            // nextInt(9) yields 0..8, so any of the nine addresses may come back, regardless of
            // localPath, which is only logged.
            return IMAGES.get(new Random().nextInt(IMAGES.size()));
        });
    }

    @Override
    public Flowable<Boolean> removeFile(String remotePath) {
        return Flowable.fromCallable(() -> {
            Timber.d("start removal: %s", remotePath);
            responseDelay();
            Timber.i("image uploaded: %s", remotePath);
            // Always reports success once the delay ends.
            return true;
        });
    }

    private void responseDelay() {
        try {
            // nextInt(2000) gives 0..1999, so the sleep lasts 1000 to 2999 ms; on interruption the
            // trace is printed and the call continues.
            Thread.sleep(new Random().nextInt(2000) + 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
