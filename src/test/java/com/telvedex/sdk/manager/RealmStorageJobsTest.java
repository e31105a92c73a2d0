/*
 * Exercises the SDK's storage against a real Realm file under Robolectric. Each test builds
 * RealmManager over FileStorage, sometimes with TemplateRepository, TransactionManager or
 * MediaNotationManager on top, and checks what ends up in the database. setUp resolves the path of
 * the default-directory file named record360.realm and tearDown deletes it, so no test sees the
 * previous test's rows. Users are stored through switchUser and read back through Realm instances
 * from openRealm, which the tests close with try-with-resources. The module and template helpers
 * build unmanaged models whose module keys are what getForm and getModulesByKey match on.
 */
package com.telvedex.sdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.DeviceId;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.LogicBranch;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.UploadMedia;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.model.Video;
import com.telvedex.sdk.model.VoiceMap;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.internal.RealmStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The SDK's storage jobs, through RealmManager and TemplateRepository as its Dagger modules make them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class RealmStorageJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String path;

    @Before
    public void setUp() {
        Realm.init(context);
        // Builds a throwaway configuration only to learn where a file named record360.realm lives
        // in the default directory; the first test writes that file under schema version 19, and
        // its assertions show it is the file RealmManager opens.
        path = new RealmConfiguration.Builder().name("record360.realm").build().getPath();
    }

    @After
    public void tearDown() {
        // Every test opens the same file name, so deleting it here keeps one test's users,
        // templates and transactions out of the next.
        RealmStore.delete(path);
    }

    /**
     * Unmanaged module carrying only its key, which is all the lookups in these tests need.
     */
    private static Module module(String key) {
        Module module = new Module();
        module.setModuleKey(key);
        return module;
    }

    /**
     * Builds an unmanaged template with workflow inspection and one module per key, in the order
     * given. For example, template("F2", "F1", "LB1") puts those keys at indexes 0, 1 and 2, which
     * later tests index into directly.
     */
    private static Template template(String... moduleKeys) {
        Template template = new Template();
        template.setWorkflow("inspection");
        Module[] modules = new Module[moduleKeys.length];
        for (int i = 0; i < moduleKeys.length; i++) {
            modules[i] = module(moduleKeys[i]);
        }
        template.setModules(Arrays.asList(modules));
        return template;
    }

    @Test
    public void openingAnOldFileMigratesItAndCompactsItsFreeSpace() {
        // Configuration for the same file at schema version 19, used to write data and then
        // reshape the schema before RealmManager ever opens it.
        RealmConfiguration version19 = new RealmConfiguration.Builder().name("record360.realm").schemaVersion(19L).build();
        StringBuilder large = new StringBuilder();
        // Ten values of 1,100,000 single-byte characters come to about 11 million bytes, roughly
        // ten times the 1 MiB bound asserted at the end, so only a compacted file can pass.
        for (int i = 0; i < 1_100_000; i++) {
            large.append('x');
        }
        try (Realm realm = Realm.getInstance(version19)) {
            realm.executeTransaction(r -> {
                for (int i = 0; i < 10; i++) {
                    r.insert(new DeviceId(large.toString() + i));
                }
            });
            // Deleting the big rows leaves their space free but still inside the file. The small
            // row written next gives the file one device id to read back after migration.
            realm.executeTransaction(r -> r.where(DeviceId.class).findAll().deleteAllFromRealm());
            realm.executeTransaction(r -> r.insert(new DeviceId("device-1")));
        }
        // Removing these fields through the dynamic schema makes the file look like an older
        // schema, so RealmManager has to add disableMicrophone, minValue and maxValue back when it
        // opens the file.
        DynamicRealm old = DynamicRealm.getInstance(version19);
        old.beginTransaction();
        old.getSchema().get("Template").removeField("disableMicrophone");
        old.getSchema().get("FormControl").removeField("minValue").removeField("maxValue");
        old.commitTransaction();
        old.close();

        // Built only after the file is closed and reshaped; the reads below are what drive
        // migration and compaction.
        RealmManager realmManager = new RealmManager(new FileStorage(context));

        // The surviving row shows migration kept the data instead of discarding the file.
        assertEquals("device-1", realmManager.readDeviceId());
        try (Realm realm = realmManager.openRealm()) {
            assertTrue(realm.getSchema().get("Template").hasField("disableMicrophone"));
            assertTrue(realm.getSchema().get("FormControl").hasField("maxValue"));
        }
        // Reopening by path and reading its total size shows that the space of the ten deleted
        // rows was reclaimed: the file is below 1,048,576 bytes.
        assertTrue(RealmStore.open(path).totalBytes() < 1024 * 1024);
    }

    @Test
    public void switchingUserStoresItAndKeepsTheTokenOnReplace() {
        RealmManager realmManager = new RealmManager(new FileStorage(context));
        // switchUser stores the user together with its nested template and modules.
        realmManager.switchUser(new User("7", "ann", template("F1"), "2020-01-01", "token-ann"));

        try (Realm realm = realmManager.openRealm()) {
            User current = realmManager.getCurrentUser(realm);
            assertEquals("ann", current.getUsername());
            assertEquals("F1", current.getTemplate().getModules().get(0).getModuleKey());
            // A user whose template date is later than the stored one counts as outdated. Its
            // other fields are null or equal, so the date is what differs.
            assertTrue(realmManager.isTemplateOutdated(new User("7", "ann", null, "2020-02-01", null), realm));

            // The replacing user arrives with a null token. The assertions below show the previous
            // user's token carried over, and the old user and template removed rather than kept
            // beside the new ones.
            realmManager.replaceUserKeepingToken(new User("8", "bob", template("F2"), "2020-02-01", null), realm);
            User replaced = realmManager.getCurrentUser(realm);
            assertEquals("bob", replaced.getUsername());
            assertEquals("token-ann", replaced.getToken());
            assertEquals(1, realm.where(User.class).findAll().size());
            assertEquals(1, realm.where(Template.class).findAll().size());
        }
    }

    @Test
    public void clearingPendingDataDeletesTransactionTemplateAndUser() {
        RealmManager realmManager = new RealmManager(new FileStorage(context));
        // Two modules, so clearing has to remove more than one module row.
        realmManager.switchUser(new User("7", "ann", template("F1", "RC3"), "2020-01-01", "token"));
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = new Transaction();
            transaction.setReferenceNumber("REF-1");
            realm.executeTransaction(r -> r.insert(transaction));
            assertEquals("REF-1", realm.where(Transaction.class).findFirst().getReferenceNumber());

            // Called without the realm, yet this open realm sees the deletions of the transaction,
            // the template, the modules and the current user on its next queries.
            realmManager.clearPendingData();

            assertNull(realm.where(Transaction.class).findFirst());
            assertNull(realm.where(Template.class).findFirst());
            assertEquals(0, realm.where(Module.class).findAll().size());
            assertFalse(realmManager.hasCurrentUser(realm));
        }
    }

    @Test
    public void deletingAnUploadTransactionRemovesItsQueuedMedia() {
        RealmManager realmManager = new RealmManager(new FileStorage(context));
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = new Transaction();
            transaction.setReferenceNumber("REF-2");
            // The UploadTransaction is built from the transaction and a user; its id is the key
            // that queued media refer to.
            UploadTransaction upload = new UploadTransaction(transaction, new User("7", "ann", null, "", "token"));
            Photo photo = new Photo();
            photo.setUrl("https://uploads.localhost/1.jpg");
            realm.executeTransaction(r -> {
                r.insert(upload);
                // UploadMedia refers to its transaction only through that id; the count check
                // before the delete confirms the key matches.
                r.insert(new UploadMedia(photo, upload.getId()));
            });
            assertEquals(1, realm.where(UploadMedia.class).equalTo("transactionId", upload.getId()).findAll().size());

            // Lookup is by reference number. It returns true when a row was removed, and, as the
            // second call shows, false when none matches; the queued media go with the
            // transaction.
            assertTrue(realmManager.deleteUploadTransaction("REF-2", realm));

            assertNull(realm.where(UploadTransaction.class).findFirst());
            assertEquals(0, realm.where(UploadMedia.class).findAll().size());
            assertFalse(realmManager.deleteUploadTransaction("REF-2", realm));
        }
    }

    @Test
    public void templateRepositoryQueriesModulesVoiceMapAndReturnOptions() {
        // Modules are stored out of key order, F2 before F1, so the query's ordering can be
        // checked; LB1 will carry the logic branch.
        Template template = template("F2", "F1", "LB1");
        ReturnOption returned = new ReturnOption();
        returned.setLabel("Returned");
        LogicBranch branch = new LogicBranch();
        branch.setVariable("{RETURN}");
        // This one-option branch is the only source of return options in the template, so
        // getReturnOptions has exactly one item to return.
        branch.setReturnOptions(Arrays.asList(returned));
        template.getModules().get(2).setLogicBranch(branch);
        VoiceMap voiceMap = new VoiceMap();
        voiceMap.setBaseUrl("http://localhost/voice/");
        template.setVoiceMap(voiceMap);
        RealmManager realmManager = new RealmManager(new FileStorage(context));
        realmManager.switchUser(new User("7", "ann", template, "2020-01-01", "token"));
        TemplateRepository templates = new TemplateRepository(context, realmManager);
        try (Realm realm = realmManager.openRealm()) {
            assertEquals("inspection", templates.getTemplate(realm).getWorkflow());
            assertEquals("http://localhost/voice/", templates.getVoiceMap(realm).getBaseUrl());
            assertEquals("Returned", templates.getReturnOptions(realm).get(0).getLabel());
            // Prefix F matches F1 and F2 but not LB1. The results come back sorted by key, F1
            // first, although F2 was stored first.
            RealmResults<Module> forms = templates.getModulesByKey("F", realm);
            assertEquals(2, forms.size());
            assertEquals("F1", forms.get(0).getModuleKey());
            assertEquals("F2", forms.get(1).getModuleKey());
        }
    }

    @Test
    public void transactionManagerKeepsFormsAndMediaOfTheTransactionAndQueuesItForUpload() {
        Template template = template("F1");
        FormControl mileage = new FormControl();
        mileage.setType("Textbox");
        mileage.setLabel("Mileage");
        template.getModules().get(0).setFormControls(Arrays.asList(mileage));
        RealmManager realmManager = new RealmManager(new FileStorage(context));
        realmManager.switchUser(new User("7", "ann", template, "2020-01-01", "token"));
        TemplateRepository templates = new TemplateRepository(context, realmManager);
        // getForm finds module F1 in the template that switchUser stored above, read through the
        // TemplateRepository passed in here.
        TransactionManager transactions = new TransactionManager(context, new Gson(), realmManager, templates,
                new LocationProvider(), new FileStorage(context), new SettingsReader(context), new UploadProgressObserver(context));
        try (Realm realm = realmManager.openRealm()) {
            // createTransaction takes the open realm, but the later calls on transactions take
            // none.
            transactions.createTransaction("REF-9", false, false, null, null, realm);
            transactions.setControlValue(transactions.getForm("F1").getControls().get(0), "12345");
            transactions.addPhoto("file:///photo-1.jpg");
            transactions.addPhoto("file:///photo-2.jpg");
            transactions.setPhotoNotation("file:///photo-1.jpg", "dent");
            // The signature counts as media but not as a photo: three media items, two photos.
            transactions.addSignature("Ann", "file:///signature.png", "file:///signature-only.png");

            assertEquals("REF-9", transactions.getReferenceNumber());
            assertEquals("12345", transactions.getForm("F1").getControls().get(0).getSelectedValue());
            assertEquals(2, transactions.getPhotoCount());
            assertEquals("dent", transactions.getPhotoNotation("file:///photo-1.jpg"));
            List<Media> media = transactions.getTransactionMediaList();
            assertEquals(3, media.size());
            // Removal goes through the Media item taken from the list. Matching by URL picks the
            // second photo, so the photo count drops from two to one.
            for (Media item : media) {
                if ("file:///photo-2.jpg".equals(item.getUrl())) {
                    transactions.removeMedia(item);
                }
            }
            assertEquals(1, transactions.getPhotoCount());

            // Completing queues the transaction as an UploadTransaction and clears the current
            // one, so hasReferenceNumber turns false while the queue count becomes one.
            transactions.completeTransaction();

            assertEquals(1, transactions.getUploadTransactionCount());
            assertFalse(transactions.hasReferenceNumber());
            UploadTransaction queued = realm.where(UploadTransaction.class).findFirst();
            assertEquals("REF-9", queued.getReferenceNumber());
            // The queued copy keeps the remaining photo's notation and the form value.
            assertEquals("dent", queued.getPhotos().get(0).getNotation());
            assertEquals("12345", queued.getForms().get(0).getControls().get(0).getSelectedValue());
        }
    }

    @Test
    public void addingATagThatIsPartOfAnotherTagAddsIt() {
        Template template = new Template();
        template.setWorkflow("N1");
        Module tags = module("N1");
        // Multiple notations are allowed, so a photo can hold more than one tag.
        tags.setAllowMultipleNotations(true);
        template.setModules(Arrays.asList(tags));
        RealmManager realmManager = new RealmManager(new FileStorage(context));
        realmManager.switchUser(new User("7", "ann", template, "2020-01-01", "token"));
        TemplateRepository templates = new TemplateRepository(context, realmManager);
        TransactionManager transactions = new TransactionManager(context, new Gson(), realmManager, templates,
                new LocationProvider(), new FileStorage(context), new SettingsReader(context), new UploadProgressObserver(context));
        try (Realm realm = realmManager.openRealm()) {
            // The realm closes right after createTransaction; adding a photo and setting its
            // notation below work without it.
            transactions.createTransaction("REF-9", false, false, null, null, realm);
        }
        transactions.addPhoto("file:///photo-1.jpg");
        transactions.setPhotoNotation("file:///photo-1.jpg", "Big Dent");
        MediaNotationManager notations = new MediaNotationManager(context, transactions, templates);

        // Dent is a substring of the existing Big Dent, yet the result shows it is still appended
        // after a comma and space rather than treated as present. blockingSubscribe waits for the
        // update to finish before the check.
        notations.updateMediaNotation(transactions.getTransactionMediaList().get(0), "Dent").blockingSubscribe();

        assertEquals("Big Dent, Dent", transactions.getPhotoNotation("file:///photo-1.jpg"));
    }

    @Test
    public void settingNoVideosOnAStoredAssetRemovesItsOldOnes() {
        Asset asset = new Asset();
        asset.setVideos(Arrays.asList(new Video()));
        try (Realm realm = new RealmManager(new FileStorage(context)).openRealm()) {
            // Setting the managed list to null inside the transaction empties it: the stored asset
            // reads back an empty video list, neither null nor holding its old video.
            realm.executeTransaction(r -> ((Asset) r.copyToRealm(asset)).setVideos(null));
            assertEquals(0, realm.where(Asset.class).findFirst().getVideos().size());
        }
    }
}
