/*
 * Realm write block that turns a recall lookup response into managed records on the transaction.
 * It builds a RecallResult holding the response's VIN and reads risk_rank and name from each JSON
 * recall. It sorts the recalls highest rank first, copies each into the Realm and onto the result,
 * then copies the result itself and sets it on the transaction.
 */
package com.telvedex.sdk.manager;

import java.util.ArrayList;
import java.util.Collections;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.RecallResult;

import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.network.RecallResponse;

import io.realm.Realm;

final class NetworkTransactionUpdate implements Realm.Transaction {
    private final RecallResponse service;
    private final Transaction transaction;

    private NetworkTransactionUpdate(RecallResponse service, Transaction transaction) {
        this.service = service;
        this.transaction = transaction;
    }

    public static Realm.Transaction create(RecallResponse service, Transaction transaction) {
        return new NetworkTransactionUpdate(service, transaction);
    }

    @Override
    public void execute(Realm realm) {
        RecallResult recallResult = new RecallResult();
        recallResult.setVin(service.getVin());
        ArrayList<Recall> recallArrayList = new ArrayList<>();
        JsonArray recallsToAdd = service.getRecalls();
        for (JsonElement recallJson : recallsToAdd) {
            JsonObject recallObject = recallJson.getAsJsonObject();
            // Each element must be an object with both keys; for a missing key get returns null
            // and the conversion throws, which aborts the whole write.
            int severityRank = recallObject.get("risk_rank").getAsInt();
            String title = recallObject.get("name").getAsString();
            Recall recall = new Recall();
            recall.setSeverityRank(severityRank);
            recall.setTitle(title);
            recallArrayList.add(recall);
        }
        // highest severity first
        Collections.sort(recallArrayList, RecallComparator.get());
        for (Recall recall : recallArrayList) {
            // Recalls are copied in sorted order, so the managed list keeps the highest rank
            // first; for example, ranks 2, 5, 3 are stored as 5, 3, 2.
            Recall managedRecall = realm.copyToRealm(recall);
            recallResult.addRecall(managedRecall);
        }
        RecallResult managedRecallResult = realm.copyToRealm(recallResult);
        transaction.setRecallResult(managedRecallResult);
    }
}
