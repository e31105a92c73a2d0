/*
 * Builds one shared Gson for dependency injection that turns the server's snake_case JSON into SDK
 * model objects and writes captured photos, videos, signatures, licenses and recalls back out.
 * Each model type gets its own inner adapter, which reads raw keys through JsonObjectWrapper and
 * sets model fields one at a time; the wrapper's getters return null for a missing key instead of
 * throwing. Nested values, such as a template's modules, a module's form controls or a logic
 * branch's options, are handed back to the same static Gson. That way parsing descends through the
 * registered adapters, from Template down to leaf types such as Option.
 */
package com.telvedex.sdk.dagger;

import timber.log.Timber;

import android.net.Uri;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.telvedex.sdk.model.CDWData;
import com.telvedex.sdk.model.Email;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.GroupItemKeyNotation;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.JsonString;
import com.telvedex.sdk.model.Licenses;
import com.telvedex.sdk.model.LogicBranch;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.model.Notation;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.TabBarItem;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Video;
import com.telvedex.sdk.model.VoiceKeyword;
import com.telvedex.sdk.model.VoiceMap;
import com.telvedex.sdk.model.VoiceRecognitionFile;
import com.telvedex.sdk.model.VoiceRecognitionLanguage;
import com.telvedex.sdk.network.OfacResponse;

import dagger.Provides;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.File;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Supplies the app-wide Gson binding. Every adapter registered below is a non-static inner class,
 * so each one needs the enclosing GsonModule instance on which provideGson runs.
 */
@dagger.Module
public class GsonModule {

    /**
     * Shared by all GsonModule instances. The inner adapters call it directly for nested values
     * rather than using their context parameter, which routes those values back through the
     * registered adapters.
     */
    private static Gson gson;

    @Provides
    @Singleton
    Gson provideGson() {
        // The Gson is built only on the first call, and later calls on any module instance return
        // the cached object. The nested adapters read this field while parsing, so they depend on
        // it being set, which holds because they are only reached through this Gson.
        if (gson == null) {
            // Excluding FINAL as well as TRANSIENT and STATIC keeps final fields out of reflective
            // reading and writing. The naming policy maps a field such as createdAt to created_at,
            // but only for types handled reflectively. Adapters that implement both interfaces
            // (Licenses, Signature, Video, Photo) handle both directions. Recall gets only a
            // serializer, so reading a Recall stays reflective.
            gson = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .setFieldNamingPolicy( FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES )
                    .registerTypeAdapter(CDWData.class, new CDWDataJsonDeserializer())
                    .registerTypeAdapter(Module.class, new ModuleJsonDeserializer())
                    .registerTypeAdapter(Template.class, new TemplateJsonDeserializer())
                    .registerTypeAdapter(Email.class, new EmailJsonDeserializer())
                    .registerTypeAdapter(TabBarItem.class, new TabBarItemJsonDeserializer())
                    .registerTypeAdapter(FormControl.class, new FormControlJsonDeserializer())
                    .registerTypeAdapter(FormOption.class, new FormOptionJsonDeserializer())
                    .registerTypeAdapter(JsonString.class, new JsonStringDeserializer())
                    .registerTypeAdapter(LogicBranch.class, new LogicBranchJsonDeserializer())
                    .registerTypeAdapter(Notation.class, new NotationJsonDeserializer())
                    .registerTypeAdapter(Option.class, new OptionDeserializer())
                    .registerTypeAdapter(Photo.class, new PhotoJsonDeserializer())
                    .registerTypeAdapter(Video.class, new VideoJsonDeserializer())
                    .registerTypeAdapter(Signature.class, new SignatureJsonDeserializer())
                    .registerTypeAdapter(Licenses.class, new LicensesSerializer())
                    .registerTypeAdapter(OfacResponse.class, new OfacResponseDeserializer())
                    .registerTypeAdapter(GroupItemKeyNotation.class, new GroupItemKeyNotationJsonDeserializer())
                    .registerTypeAdapter(Instruction.class, new InstructionJsonDeserializer())
                    .registerTypeAdapter(ReturnOption.class, new ReturnOptionDeserializer())
                    .registerTypeAdapter(Recall.class, new RecallJsonSerializer())
                    .registerTypeAdapter(VoiceMap.class, new VoiceMapJsonDeserializer())
                    .registerTypeAdapter(VoiceRecognitionLanguage.class, new VoiceRecognitionLanguageDeserializer())
                    .create();
        }
        return gson;
    }

    /**
     * This nice little wrapper class allows us to
     * return a primitive type for a non existent field
     * as null instead of throwing an exception when we
     * access it. We can check for valid data with the hasField()
     * method in our deserializer
     */
    private class JsonObjectWrapper {

        /**
         * Every getter reads from this object by raw JSON key, so callers pass the server's
         * snake_case names, not Java field names.
         */
        private JsonObject jsonObject;

        /**
         * Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON
         * object, for example an array or a string, so every adapter expects an object here.
         */
        JsonObjectWrapper(JsonElement jsonElement) {
            this.jsonObject = jsonElement.getAsJsonObject();
        }

        public String getString(String fieldName) {
            String value = null;
            JsonElement jsonElement = this.jsonObject.get(fieldName);
            // An absent key and an explicit JSON null both give null. A number or boolean comes
            // back as its text, so 5 gives "5".
            if (jsonElement != null && !jsonElement.isJsonNull()) {
                value = jsonElement.getAsString();
            }
            return value;
        }

        private Integer getInteger(String fieldName) {
            Integer value = null;
            JsonElement jsonElement = this.jsonObject.get(fieldName);
            // Only an absent key gives null; unlike getString, a present JSON null is passed on to
            // getAsInt. A string primitive such as "12" is converted to 12 by Gson's primitive
            // conversion.
            if (jsonElement != null) {
                value = jsonElement.getAsInt();
            }
            return value;
        }

        Double getDouble(String fieldName) {
            Double value = null;
            JsonElement jsonElement = this.jsonObject.get(fieldName);
            // Follows the same rule as getInteger, where only an absent key gives null. It is used
            // for min_value and max_value, so 2 and "2.5" give 2.0 and 2.5.
            if (jsonElement != null) {
                value = jsonElement.getAsDouble();
            }
            return value;
        }

        private Long getLong(String fieldName) {
            Long value = null;
            JsonElement jsonElement = this.jsonObject.get(fieldName);
            // Follows the same absent-only null rule. It holds byte_size values that do not fit in
            // an int, such as 3000000000.
            if (jsonElement != null) {
                value = jsonElement.getAsLong();
            }
            return value;
        }

        private Boolean getBoolean(String fieldName) {
            Boolean value = null;
            JsonElement jsonElement = this.jsonObject.get(fieldName);
            // Absent and JSON null both give null, which lets a caller tell "not sent" apart from
            // false. A string primitive goes through Boolean parsing, so "true" gives true and any
            // other text gives false.
            if (jsonElement != null && !jsonElement.isJsonNull()) {
                value = jsonElement.getAsBoolean();
            }
            return value;
        }

        private JsonArray getJsonArray(String fieldName) {
            JsonArray jsonArray = null;
            JsonElement tempElement = this.jsonObject.get(fieldName);
            // Anything that is not an array gives null instead of throwing, including an object or
            // JSON null. Callers pass that null straight into gson.fromJson, which returns null
            // for a null element, so the list field ends up null.
            if (tempElement != null && tempElement.isJsonArray()) {
                jsonArray = tempElement.getAsJsonArray();
            }
            return jsonArray;
        }

        private <T extends RealmObject> T getRealmObject(String fieldName, Class<T> clazz) {
            T realmObject = null;
            JsonElement jsonElement = this.jsonObject.get(fieldName);
            // Delegates to the shared gson, so the adapter registered for clazz (for example the
            // Email one) builds the object. An absent key skips the call and gives null.
            if (jsonElement != null) {
                realmObject = gson.fromJson(jsonElement, clazz);
            }
            return realmObject;
        }

        private JsonElement getJsonElement(String fieldName) {
            // Raw access for callers that inspect the element type themselves; it returns null
            // when the key is absent.
            return this.jsonObject.get(fieldName);
        }

        private boolean hasField(String fieldName) {
            // Returns true even when the value is JSON null, so callers that rely on it still
            // check isJsonNull afterwards, as the reference_entry handling in parseModule does.
            return this.jsonObject.has(fieldName);
        }
    }

    /**
     * Builds a VoiceMap from base_url, disable_voice_map and language blocks keyed by locale code.
     * The adapter is reached from parseTemplate through the voice_map key.
     */
    private class VoiceMapJsonDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseVoiceMap(json, typeOfT, context);
        }

        public VoiceMap parseVoiceMap(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            VoiceMap voiceMap = new VoiceMap();
            voiceMap.setBaseUrl(jsonWrap.getString("base_url"));
            voiceMap.setDisableVoiceMap(jsonWrap.getBoolean("disable_voice_map"));

            // Only the en_US block is read, and only when the device's default language is
            // English. For example, on a device set to fr_FR the map gets no language even though
            // en_US is present. The block is parsed by the VoiceRecognitionLanguage adapter, which
            // never sees its own key, so the language code is set here afterwards.
            if (jsonWrap.hasField("en_US") && Locale.getDefault().getLanguage().equals("en")) {
                VoiceRecognitionLanguage language = gson.fromJson(jsonWrap.getJsonElement("en_US"), new TypeToken<VoiceRecognitionLanguage>(){}.getType());
                language.setLanguageCode("en_US");
                voiceMap.addLanguage(language);
            }
            return voiceMap;

        }

    }

    /**
     * Reads one language block: acoustic model file names, a dictionary file and keyword
     * thresholds. Each part that is missing, of the wrong JSON type or empty is logged through
     * Timber and skipped, so the result may be only partly filled.
     */
    private class VoiceRecognitionLanguageDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseVoiceRecognitionLanguage(json, typeOfT, context);
        }

        public VoiceRecognitionLanguage parseVoiceRecognitionLanguage(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            VoiceRecognitionLanguage language = new VoiceRecognitionLanguage();

            JsonElement acousticModelObject = jsonWrap.getJsonElement("acoustic_model");

            // Each array entry is read as a string. An empty name is logged and dropped rather
            // than added, and the last-modified date is set to null for every file created here.
            if (acousticModelObject != null && !acousticModelObject.isJsonNull() && acousticModelObject.isJsonArray()) {
                JsonArray acousticModelJsonArray = acousticModelObject.getAsJsonArray();
                for (int i = 0; i < acousticModelJsonArray.size(); i++) {
                    String fileName = acousticModelJsonArray.get(i).getAsString();
                    if (fileName != null && fileName.length() > 0) {
                        VoiceRecognitionFile file = new VoiceRecognitionFile();
                        file.setFileName(fileName);
                        file.setLastModifiedDate(null);
                        language.addAcousticModelFile(file);
                    } else {
                        Timber.e("VoiceMap Acoustic Model has a null file name");
                    }
                }
            }

            String dictionaryFile = jsonWrap.getString("dictionary");
            // The dictionary file is built from the name plus null and 0L. Nothing is set when the
            // name is absent, JSON null or empty.
            if (dictionaryFile != null && dictionaryFile.length() > 0) {
                language.setDictionaryFile(new VoiceRecognitionFile(dictionaryFile, null, 0L));
            } else {
                Timber.e("VoiceMap Dictionary has a null filename");

            }

            JsonElement keywordListObj = jsonWrap.getJsonElement("keywords");
            // keywords must be an object that maps each keyword to its threshold, and a key equal
            // to "id" in any letter case is skipped. For example, {"ID":"4","open door":"1e-10"}
            // gives one VoiceKeyword, "open door", with threshold "1e-10" kept as text. The new
            // list replaces any keyword list the language already had.
            if (keywordListObj != null && !keywordListObj.isJsonNull() && keywordListObj.isJsonObject()) {
                Set<Map.Entry<String, JsonElement>> keywordList = keywordListObj.getAsJsonObject().entrySet();
                RealmList<VoiceKeyword> voiceKeywords = new RealmList<>();
                for (Map.Entry<String, JsonElement> entry : keywordList) {
                    String key = entry.getKey();
                    if (!key.toLowerCase().equals("id")) {
                        String threshold = entry.getValue().getAsString();
                        VoiceKeyword voiceKeyword = new VoiceKeyword();
                        voiceKeyword.setKeyword(key);
                        voiceKeyword.setThreshold(threshold);
                        voiceKeywords.add(voiceKeyword);
                    }
                }
                language.setKeywordsList(voiceKeywords);
            } else {
                Timber.e("VoiceMap keywords list is null");
            }

            return language;
        }
    }

    /**
     * Maps one instruction step. Both booleans stay null when their keys are missing, and the
     * auto_advance key feeds the after-photo setting.
     */
    private class InstructionJsonDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseInstruction(json, typeOfT, context);
        }

        public Instruction parseInstruction(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);

            Instruction instruction = new Instruction();
            instruction.setLabel(jsonWrap.getString("label"));
            instruction.setImageUrl(jsonWrap.getString("image_url"));
            instruction.setAutonav(jsonWrap.getBoolean("autonav"));
            instruction.setAutoAdvanceAfterPhoto(jsonWrap.getBoolean("auto_advance"));

            return instruction;
        }
    }

    /**
     * Reads only name and label; any other keys in the element are ignored.
     */
    private class GroupItemKeyNotationJsonDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseGroupItemKeyNotation(json, typeOfT, context);
        }

        public GroupItemKeyNotation parseGroupItemKeyNotation(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);

            GroupItemKeyNotation groupItemKeyNotation = new GroupItemKeyNotation();
            groupItemKeyNotation.setName(jsonWrap.getString("name"));
            groupItemKeyNotation.setLabel(jsonWrap.getString("label"));

            return groupItemKeyNotation;
        }
    }

    /**
     * Reads a screening response whose WatchListResponse member is itself a JSON document encoded
     * as a string, so that part is parsed a second time.
     */
    private class OfacResponseDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseOfacResponse(json, typeOfT, context);
        }

        public OfacResponse parseOfacResponse(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            OfacResponse ofacResponse = new OfacResponse();
            // Both lists are created before any parsing, so every OfacResponse this method returns
            // has non-null errorCodes and errors, even when no branch below adds to them.
            ofacResponse.errorCodes = new ArrayList<>();
            ofacResponse.errors = new ArrayList<>();

            JsonObject response = json.getAsJsonObject();
            // ValidationErrorCodes and WatchListResponse are each read with get() and then tested
            // for JSON null, so the response is expected to contain both keys. An array such as
            // [101, 205] becomes two int codes.
            if (!response.get("ValidationErrorCodes").isJsonNull()) {
                for (JsonElement errorCode : response.getAsJsonArray("ValidationErrorCodes")) {
                    ofacResponse.errorCodes.add(errorCode.getAsInt());
                }
            }

            if (!response.get("WatchListResponse").isJsonNull()) {
                // The member is read as a primitive string and fed to JsonParser. The parsed text
                // must be a JSON object whose result member holds the counts, the matches and the
                // errors.
                String watchListResponse = response.getAsJsonPrimitive("WatchListResponse").getAsString();
                if (watchListResponse != null) {
                    JsonParser parser = new JsonParser();
                    JsonObject watchListResponseParsed = parser.parse(watchListResponse).getAsJsonObject();
                    if (watchListResponseParsed != null && !watchListResponseParsed.get("result").isJsonNull()) {
                        JsonObject result = watchListResponseParsed.getAsJsonObject("result");
                        // number_of_matches is read as text and then parsed, so both 2 and "2"
                        // give 2. A non-numeric value throws NumberFormatException. When result is
                        // JSON null this step is skipped and numberOfMatches is not set by this
                        // method.
                        ofacResponse.numberOfMatches = Integer.parseInt(result.get("number_of_matches").getAsString());

                        final boolean matchesIsJsonObject = result.get("matches").isJsonObject();
                        // matches is only read when it is a JSON object
                        if(matchesIsJsonObject) {
                            final JsonObject matchesObject = result.getAsJsonObject("matches");
                            if (matchesObject != null && !matchesObject.isJsonNull()) {
                                if(matchesObject.size() > 0) {
                                    // matches is expected to hold a match array, and each element
                                    // adds its match_criteria string in order. matchCriteria is
                                    // only assigned when that array has at least one entry, so a
                                    // response with zero matches leaves it unassigned here.
                                    final JsonArray matches = matchesObject.getAsJsonArray("match");
                                    if (!matches.isJsonNull()) {
                                        if (matches.size() > 0) {
                                            ofacResponse.matchCriteria = new ArrayList<>();
                                            for (JsonElement match : matches) {
                                                JsonObject matchObject = match.getAsJsonObject();
                                                if (!matchObject.isJsonNull()) {
                                                    String criteria = matchObject.get("match_criteria").getAsString();
                                                    ofacResponse.matchCriteria.add(criteria);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (!result.get("errors").isJsonNull()) {
                            // Each entry of the errors array inside result is appended as a string
                            // to the list created at the start.
                            for (JsonElement error : result.getAsJsonArray("errors")) {
                                ofacResponse.errors.add(error.getAsString());
                            }
                        }
                    }
                }
            } else {
                // A JSON-null watch-list member is reported as zero matches plus a "Null response"
                // error. This lets callers tell it apart from a parsed result with zero matches.
                ofacResponse.numberOfMatches = 0;
                ofacResponse.errors.add("Null response");
            }


            return ofacResponse;
        }
    }

    /**
     * Converts between Licenses and a JSON array of identity wrappers, in both directions.
     */
    private class LicensesSerializer implements JsonDeserializer, JsonSerializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseLicenses(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return serializeLicenses((Licenses) src, typeOfSrc, context);
        }

        public Licenses parseLicenses(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Licenses licenses = new Licenses();

            // The input must be a JSON array. Each element's identity object is read as a
            // string-to-string map through the shared gson, so numbers arrive as text. For
            // example, {"identity":{"age":30}} becomes one License holding age → "30". Licenses
            // are appended in array order.
            JsonArray identities = json.getAsJsonArray();
            int count = identities.size();
            for (int i=0; i<count; i++) {
                JsonObject identity = identities.get(i).getAsJsonObject();
                HashMap<String,String> license = gson.fromJson(identity.get("identity"), new TypeToken<HashMap<String,String>>(){}.getType());
                licenses.getLicenses().add(new Licenses.License(license));
            }

            return licenses;
        }

        public JsonElement serializeLicenses(Licenses src, Type typeOfSrc, JsonSerializationContext context) {
            JsonArray identities = new JsonArray();
            for (int i=0; i<src.getLicenses().size(); i++) {
                Licenses.License license = src.getLicenses().get(i);
                // The license is written with HashMap as its declared type, then reparsed into a
                // JsonObject so it can be nested under the identity key.
                String licenseJSON = gson.toJson(license, HashMap.class);
                JsonObject licenseObject = gson.fromJson(licenseJSON, JsonObject.class);

                JsonObject identity = new JsonObject();
                identity.add("identity", licenseObject);

                // front_image and back_image are looked up in the license's data and copied next
                // to identity only when they are non-null.
                String frontImageName = license.getDataField("front_image");
                if (frontImageName != null) {
                    identity.addProperty("front_image", frontImageName);
                }

                String backImageName = license.getDataField("back_image");
                if (backImageName != null) {
                    identity.addProperty("back_image", backImageName);
                }

                // licenseIndex keeps its camelCase key because addProperty bypasses the field
                // naming policy, which applies only to reflective field names.
                identity.addProperty("licenseIndex", license.getLicenseIndex());

                identities.add(identity);
            }

            return identities;
        }
    }

    /**
     * Reads url, created_at and name. Writes the image file name, created_at, an optional name and
     * geo_coord.
     */
    private class SignatureJsonDeserializer implements JsonDeserializer, JsonSerializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseSignature(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return serializeSignature((Signature)src, typeOfSrc, context);
        }

        public Signature parseSignature(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Signature signature = new Signature();
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            signature.setUrl(jsonWrap.getString("url"));
            signature.setCreatedAt(jsonWrap.getString("created_at"));
            signature.setSignatoryName(jsonWrap.getString("name"));
            return signature;
        }

        public JsonElement serializeSignature(Signature src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject signatureJson = new JsonObject();
            if (src.getUrl() != null && src.getUrl().length() > 0) {
                File file = new File(Uri.parse(src.getUrl()).getPath());
                signatureJson.addProperty("image", file.getName());
            }
            // created_at is added unconditionally; a null value becomes a JSON null member.
            signatureJson.addProperty("created_at", src.getCreatedAt());
            if (src.getSignatoryName() != null) {
                signatureJson.addProperty("name", src.getSignatoryName());
            }
            // Null coordinates are dropped rather than written, so later values move up: [40.7,
            // null, -74.0] is sent as [40.7, -74.0]. The array is added even when it is empty.
            JsonArray testArray = new JsonArray();
            ArrayList<Double> coordArr = src.getCoordinatesAsArrayList();
            for (int i = 0; i < coordArr.size(); i++) {
                Double coordinateValue = coordArr.get(i);
                if (coordinateValue != null){
                    testArray.add(coordinateValue);
                }
            }
            signatureJson.add("geo_coord", testArray);
            return signatureJson;
        }
    }

    /**
     * Reads byte_size, url and created_at. Writes the video file name with duration, geo_coord,
     * created_at and resolution.
     */
    private class VideoJsonDeserializer implements JsonDeserializer, JsonSerializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseVideo(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return serializeVideo((Video)src, typeOfSrc, context);
        }

        public Video parseVideo(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Video video = new Video();
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            // getLong leaves the file size null when byte_size is missing, so setFileSize receives
            // null in that case.
            video.setFileSize(jsonWrap.getLong("byte_size"));
            video.setUrl(jsonWrap.getString("url"));
            video.setCreatedAt(jsonWrap.getString("created_at"));
            return video;
        }

        public JsonElement serializeVideo(Video src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject videoJson = new JsonObject();

            // Unlike the signature writer, this code has no empty-url check, so a url is expected
            // here. Only its file name is sent, under the key video.
            File file = new File(Uri.parse(src.getUrl()).getPath());
            videoJson.addProperty("video", file.getName());

            videoJson.addProperty("duration", src.getDuration());
            // Uses the same rule as signatures: null coordinates are skipped, so the array can be
            // shorter than the source list.
            JsonArray testArray = new JsonArray();
            ArrayList<Double> coordArr = src.getCoordinatesAsArrayList();
            for (int i = 0; i < coordArr.size(); i++) {
                Double coordinateValue = coordArr.get(i);
                if (coordinateValue != null){
                    testArray.add(coordinateValue);
                }
            }
            videoJson.add("geo_coord", testArray);
            videoJson.addProperty("created_at", src.getCreatedAt());
            videoJson.addProperty("resolution", src.getResolution());
            return videoJson;
        }
    }

    /**
     * Reads notation, byte_size, url and created_at. Writes the image file name, notation,
     * geo_coord, created_at and resolution.
     */
    private class PhotoJsonDeserializer implements JsonDeserializer, JsonSerializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parsePhoto(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return serializePhoto((Photo)src, typeOfSrc, context);
        }

        public Photo parsePhoto(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Photo photo = new Photo();
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            photo.setNotation(jsonWrap.getString("notation"));
            photo.setFileSize(jsonWrap.getLong("byte_size"));
            photo.setUrl(jsonWrap.getString("url"));
            photo.setCreatedAt(jsonWrap.getString("created_at"));
            return photo;
        }

        public JsonElement serializePhoto(Photo src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject photoJson = new JsonObject();

            // As with video, a url is expected and only its last path segment is sent, here under
            // the key image.
            File file = new File(Uri.parse(src.getUrl()).getPath());
            photoJson.addProperty("image", file.getName());

            photoJson.addProperty("notation", src.getNotation());
            // Null coordinates are skipped here as well, and an empty array is still written.
            JsonArray testArray = new JsonArray();
            ArrayList<Double> coordArr = src.getCoordinatesAsArrayList();
            for (int i = 0; i < coordArr.size(); i++) {
                Double coordinateValue = coordArr.get(i);
                if (coordinateValue != null){
                    testArray.add(coordinateValue);
                }
            }
            photoJson.add("geo_coord", testArray);
            photoJson.addProperty("created_at", src.getCreatedAt());
            photoJson.addProperty("resolution", src.getResolution());
            return photoJson;

        }
    }

    /**
     * Write-only adapter: the output holds just title and severity_rank, so any other Recall
     * fields do not appear in the JSON.
     */
    private class RecallJsonSerializer implements JsonSerializer {

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return serializeRecall((Recall)src, typeOfSrc, context);
        }

        public JsonElement serializeRecall(Recall src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject recallJson = new JsonObject();
            recallJson.addProperty("title", src.getTitle());
            recallJson.addProperty("severity_rank", src.getSeverityRank());
            return recallJson;
        }
    }

    private class NotationJsonDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseNotation(json, typeOfT, context);
        }

        /**
         * rank goes through getInteger, so a missing rank stays null rather than becoming 0.
         */
        public Notation parseNotation(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            Notation notation = new Notation();
            notation.setTitle(jsonWrap.getString("title"));
            notation.setRank(jsonWrap.getInteger("rank"));
            return notation;
        }
    }

    private class ReturnOptionDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseReturnOption(json, typeOfT, context);
        }

        /**
         * value is read as a Boolean. These objects are produced for a logic branch whose variable
         * is {RETURN}.
         */
        public ReturnOption parseReturnOption(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);

            ReturnOption returnOption = new ReturnOption();
            returnOption.setLabel(jsonWrap.getString("label"));
            returnOption.setValue(jsonWrap.getBoolean("value"));
            return returnOption;
        }
    }

    private class OptionDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseOption(json, typeOfT, context);
        }

        /**
         * value is kept as a string. These objects are produced for the {FORM_TYPE} and
         * {WORKFLOW_MODULES} logic branch variables.
         */
        public Option parseOption(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);

            Option option = new Option();
            option.setLabel(jsonWrap.getString("label"));
            option.setValue(jsonWrap.getString("value"));
            return option;
        }
    }

    private class LogicBranchJsonDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseLogicBranch(json, typeOfT, context);
        }

        /**
         * Reads variable, show_for_all_types and prompt. It then derives a target value from
         * values and picks the options list type from the variable.
         */
        public LogicBranch parseLogicBranch(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            LogicBranch logicBranch = new LogicBranch();
            logicBranch.setVariable(jsonWrap.getString("variable"));
            logicBranch.setShowForAllTypes(jsonWrap.getBoolean("show_for_all_types"));
            logicBranch.setPrompt(jsonWrap.getString("prompt"));
            JsonArray values = jsonWrap.getJsonArray("values");
            if (values != null) {
                // each entry may hold a set_value object that carries the Boolean
                boolean valuePresent = false;
                // After the loop, valueWasPresent is true when at least one entry had set_value,
                // because later entries without it re-apply the accumulated flag. toValue holds
                // the set_value.value of the last such entry. Example:
                // [{"x":1},{"set_value":{"value":false}},{"y":2}] sets the flag to false, then
                // true, then true, and leaves toValue false. An empty array sets neither.
                for (JsonElement value : values) {
                    JsonObjectWrapper valueWrap = new JsonObjectWrapper(value);
                    if (valueWrap.hasField("set_value")) {
                        Boolean setValue = new JsonObjectWrapper(valueWrap.getJsonElement("set_value")).getBoolean("value");
                        logicBranch.setToValue(setValue);
                        valuePresent = true;
                        logicBranch.setValueWasPresent(true);
                    } else {
                        logicBranch.setValueWasPresent(valuePresent);
                    }
                }
            }
            // The type of the options list depends on the exact variable text. {FORM_TYPE} and
            // {WORKFLOW_MODULES} give Option lists, {RETURN} gives ReturnOption lists, and any
            // other variable leaves options unset. A missing options array makes gson.fromJson
            // return null.
            if ("{FORM_TYPE}".equals(logicBranch.getVariable())) {
                logicBranch.setOptions(gson.<List<Option>>fromJson(jsonWrap.getJsonArray("options") , new TypeToken<List<Option>>() {
                }.getType()));
            } else if ("{WORKFLOW_MODULES}".equals(logicBranch.getVariable())) {
                logicBranch.setOptions(gson.<List<Option>>fromJson(jsonWrap.getJsonArray("options") , new TypeToken<List<Option>>() {
                }.getType()));
            } else if ("{RETURN}".equals(logicBranch.getVariable())) {
                logicBranch.setReturnOptions(gson.<List<ReturnOption>>fromJson(jsonWrap.getJsonArray("options"), new TypeToken<List<ReturnOption>>(){}.getType()));
            }
            return logicBranch;
        }
    }

    private class JsonStringDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseJsonString(json, typeOfT, context);
        }

        /**
         * Keeps any element as its compact JSON text, whether object, array or primitive. For
         * example, { "a": 1 } becomes {"a":1}. parseTemplate uses this to store field_map without
         * mapping it to fields.
         */
        public JsonString parseJsonString(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonString assetFromJson = new JsonString();
            assetFromJson.setJsonString(json.toString());
            return assetFromJson;
        }
    }

    private class FormOptionJsonDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseFormOption(json, typeOfT, context);
        }

        public FormOption parseFormOption(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            FormOption formOption = new FormOption();
            formOption.setName(jsonWrap.getString("name"));
            // The label comes from the title key. only_send_if is read below as a plain string.
            formOption.setLabel(jsonWrap.getString("title"));
            formOption.setDefaultValue(jsonWrap.getString("default"));
            formOption.setReadonly(jsonWrap.getBoolean("readonly"));
            formOption.setOnlySendIfValue(jsonWrap.getString("only_send_if"));
            return formOption;
        }
    }

    private class FormControlJsonDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseFormControl(json, typeOfT, context);
        }

        public FormControl parseFormControl(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            FormControl formControl = new FormControl();
            formControl.setLicenseIndex(jsonWrap.getInteger("license_index"));
            formControl.setType(jsonWrap.getString("type"));
            formControl.setLabel(jsonWrap.getString("label"));
            formControl.setDefaultValue(jsonWrap.getString("default"));
            formControl.setOnlySendIfValue(jsonWrap.getString("only_send_if"));
            formControl.setDataField(jsonWrap.getString("data_field"));
            formControl.setPrompt(jsonWrap.getString("prompt"));
            // Options come from the items array and go through the FormOption adapter. When items
            // is missing or not an array, options is set to null.
            formControl.setOptions(gson.<List<FormOption>>fromJson(jsonWrap.getJsonArray("items"), new TypeToken<List<FormOption>>() {
            }.getType()));
            formControl.setRequired(jsonWrap.getBoolean("required"));
            formControl.setReadonly(jsonWrap.getBoolean("readonly"));
            formControl.setNumberOfLines(jsonWrap.getInteger("lines"));
            formControl.setKeyboardType(jsonWrap.getString("keyboard"));
            formControl.setKeyboardAutocapitalizationType(jsonWrap.getString("keyboard_autocapitalization_type"));
            formControl.setPerformFacialRecognition(jsonWrap.getBoolean("facial_recognition"));
            formControl.setPerformOfacCheck(jsonWrap.getBoolean("ofac_check"));
            formControl.setIsPrePostControl(jsonWrap.getBoolean("pre_post"));
            formControl.setPreLabel(jsonWrap.getString("pre_label"));
            formControl.setPostLabel(jsonWrap.getString("post_label") );
            // Both bounds use getDouble, so each one is null when not sent and can be told apart
            // from 0.0.
            formControl.setMinValue(jsonWrap.getDouble("min_value"));
            formControl.setMaxValue(jsonWrap.getDouble("max_value"));
            return formControl;
        }
    }

    private class ModuleJsonDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseModule(json, typeOfT, context);
        }

        /**
         * Maps a module's flat settings first, then its nested objects, then its lists. Every
         * nested part is parsed by its own registered adapter through the shared gson.
         */
        public Module parseModule(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);

            Module module = new Module();
            // The server id comes from the id key, while key and name fill the module key and
            // module name separately.
            module.setServerId(jsonWrap.getInteger("id"));
            module.setModuleKey(jsonWrap.getString("key"));
            module.setModuleName(jsonWrap.getString("name"));
            module.setLabel(jsonWrap.getString("label"));
            module.setCheckInLabel(jsonWrap.getString("check_in_label"));
            module.setAgreementUrl(jsonWrap.getString("agreement_url"));
            module.setIsHome(jsonWrap.getBoolean("home"));
            module.setOnlyValidateOnUpload(jsonWrap.getBoolean("only_validate_on_upload"));
            module.setAllowMultipleNotations(jsonWrap.getBoolean("allowmultiselect"));
            module.setSignatureRequired(jsonWrap.getBoolean("signature_required"));
            module.setAssetAutocompleteUrl(jsonWrap.getString("asset_autocomplete"));
            module.setAssetMappingDataUrl(jsonWrap.getString("asset_data"));
            module.setEmailAutocompleteUrl(jsonWrap.getString("email_autocomplete"));
            module.setShowConfirmationDialog(jsonWrap.getBoolean("show_confirmation_dialog"));
            module.setShowCDW(jsonWrap.getBoolean("show_cdw"));
            module.setAllowMultipleSignatures(jsonWrap.getBoolean("allow_multiple_signatures"));
            module.setRequiredPhotoCount(jsonWrap.getInteger("required_photo_count"));
            module.setRequiredVideoCount(jsonWrap.getInteger("required_video_count"));
            module.setKeyboardAutoCapitalizationType(jsonWrap.getString("keyboard_autocapitalization_type"));
            module.setNoSpacesAllowed(jsonWrap.getBoolean("no_spaces_allowed"));
            module.setPdfTemplateId(jsonWrap.getString("form_template_id"));
            // The nested objects go through their registered adapters (CDWData, Email,
            // LogicBranch, TabBarItem), and each one is null when its key is absent.
            module.setCdwData(jsonWrap.<CDWData>getRealmObject("cdw_text", CDWData.class));
            module.setEmail(jsonWrap.<Email>getRealmObject("email", Email.class));
            module.setLogicBranch(jsonWrap.<LogicBranch>getRealmObject("logic_branch", LogicBranch.class));
            module.setTabBarItem(jsonWrap.<TabBarItem>getRealmObject("tab_bar_item", TabBarItem.class));

            // reference_entry is flattened into two module fields. A JSON-null value still passes
            // hasField but is filtered out by the isJsonNull test.
            if (jsonWrap.hasField("reference_entry")) {
                JsonElement referenceEntryObject = jsonWrap.getJsonElement("reference_entry");
                if (referenceEntryObject != null && !referenceEntryObject.isJsonNull()) {
                    JsonObjectWrapper referenceEntryWrap = new JsonObjectWrapper(referenceEntryObject.getAsJsonObject());
                    module.setReferenceEntryDescription(referenceEntryWrap.getString("description"));
                    module.setReferenceEntryPrompt(referenceEntryWrap.getString("prompt"));
                }
            }

            // groups holds the form controls. This list and the three below are each null when
            // their key is missing or is not an array.
            module.setFormControls(gson.<List<FormControl>>fromJson(jsonWrap.getJsonArray("groups"), new TypeToken<List<FormControl>>() {
            }.getType()));
            module.setNotations(gson.<List<Notation>>fromJson(jsonWrap.getJsonArray("notations"), new TypeToken<List<Notation>>() {
            }.getType()));
            module.setGroupItemKeyNotations(gson.<List<GroupItemKeyNotation>>fromJson(jsonWrap.getJsonArray("group_item_key_notations"),
                    new TypeToken<List<GroupItemKeyNotation>>() {
            }.getType()));
            module.setInstructions(gson.<List<Instruction>>fromJson(jsonWrap.getJsonArray("instructions"),
                    new TypeToken<List<Instruction>>() {
            }.getType()));
            return module;
        }
    }

    private class TabBarItemJsonDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseTabBarItem(json, typeOfT, context);
        }

        /**
         * image_name fills the image id and url fills the image url; id becomes the server id.
         */
        public TabBarItem parseTabBarItem(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            TabBarItem tabBarItem = new TabBarItem();
            tabBarItem.setServerId(jsonWrap.getInteger("id"));
            tabBarItem.setTitle(jsonWrap.getString("title"));
            tabBarItem.setImageId(jsonWrap.getString("image_name"));
            tabBarItem.setImageUrl(jsonWrap.getString("url"));
            return tabBarItem;
        }
    }

    private class EmailJsonDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseEmail(json, typeOfT, context);
        }

        /**
         * send_to_text_default fills the default email list, and send_to_remember controls whether
         * that list is included on check-in.
         */
        public Email parseEmail(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            Email email = new Email();
            email.setVisible(jsonWrap.getBoolean("visible"));
            email.setDefaultEmailList(jsonWrap.getString("send_to_text_default"));
            email.setIncludeDefaultEmailOnCheckIn(jsonWrap.getBoolean("send_to_remember"));
            return email;
        }
    }


    private class TemplateJsonDeserializer implements JsonDeserializer {


        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseTemplate(json, typeOfT, context);
        }

        /**
         * Entry point for a whole template: flat settings, the raw field map, then modules and the
         * voice map through their adapters.
         */
        public Template parseTemplate(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonWrap = new JsonObjectWrapper(json);
            Template template = new Template();
            template.setServerId(jsonWrap.getInteger("id"));
            template.setWorkflow(jsonWrap.getString("workflow"));
            template.setIntroVideoUrl(jsonWrap.getString("intro_video_url"));
            template.setDisableMicrophone(jsonWrap.getBoolean("disable_microphone"));
            // field_map goes through the JsonString adapter, so its content is kept as text. When
            // the key is absent, gson returns null and fieldMapJson is left untouched.
            JsonString fieldMap = gson.fromJson(json.getAsJsonObject().get("field_map"), JsonString.class);
            if (fieldMap != null) {
                template.setFieldMapJson(fieldMap.getJsonString());
            }
            // modules and voice_map use their registered adapters, so the English-only language
            // rule of the VoiceMap adapter also applies here.
            template.setModules(gson.<List<Module>>fromJson(jsonWrap.getJsonArray("modules"), new TypeToken<List<Module>>() {
            }.getType()));
            template.setVoiceMap(gson.<VoiceMap>fromJson(jsonWrap.getJsonElement("voice_map"), new TypeToken<VoiceMap>() {
            }.getType()));
            return template;
        }
    }

    private class CDWDataJsonDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseCDWData(json, typeOfT, context);
        }

        /**
         * Copies four text fields; any missing or null key leaves its field null.
         */
        public CDWData parseCDWData(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper(json);
            CDWData cdwData = new CDWData();
            cdwData.setAcceptText(jsonObjectWrapper.getString("accept_text"));
            cdwData.setDeclineText(jsonObjectWrapper.getString("decline_text"));
            cdwData.setResultAcceptText(jsonObjectWrapper.getString("result_accept_text"));
            cdwData.setResultDeclineText(jsonObjectWrapper.getString("result_decline_text"));
            return cdwData;
        }
    }
}
