/*
 * Stand-in for AWS Mobile's com.amazonaws.mobile.client.AWSMobileClient (aws-android-sdk-mobile-client is not
 * served at the versions tried): the sign-in client that hands out credentials for S3. A plain stand-in for a
 * sign-in service: it hands out the key pair named by the settings oskar.aws.accessKey / oskar.aws.secretKey.
 */
package com.amazonaws.mobile.client;

import android.content.Context;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;

public class AWSMobileClient implements AWSCredentialsProvider {

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public InitializeBuilder initialize(Context context) {
        return new InitializeBuilder();
    }

    public AWSCredentialsProvider getCredentialsProvider() {
        return this;
    }

    @Override
    public AWSCredentials getCredentials() {
        return new BasicAWSCredentials(System.getProperty("oskar.aws.accessKey", "local"),
                System.getProperty("oskar.aws.secretKey", "local"));
    }

    @Override
    public void refresh() {
    }

    public class InitializeBuilder {
        public void execute() {
        }
    }
}
