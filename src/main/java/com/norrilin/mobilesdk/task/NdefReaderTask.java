/*
 * Reads an electronic passport or ID chip over NFC on a background thread, then reports the parsed
 * card details and the face and signature images to a listener on the UI thread. The background
 * step opens a session with the document number and dates given to the constructor. It reads DG1,
 * DG2, DG7 and other data groups into a card details object, then runs chip, active and terminal
 * authentication and checks the SOD hashes, the signer certificate and the document signature. The
 * static result fields are shared by every task instance. Chip authentication runs before terminal
 * authentication because its result is passed on. Active authentication runs before the hash and
 * signature checks because it is where the SOD, digest algorithm and hash map are stored.
 */
package com.norrilin.mobilesdk.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;
import android.util.Log;

import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.mobilesdk.NorrilinNFCCardDetails;
import com.norrilin.mobilesdk.NFCUtils;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;

import org.jmrtd.BACKey;
import org.jmrtd.BACKeySpec;
import org.jmrtd.PassportService;
import org.jmrtd.cert.CVCPrincipal;
import org.jmrtd.cert.CardVerifiableCertificate;
import org.jmrtd.lds.ChipAuthenticationPublicKeyInfo;
import org.jmrtd.lds.CVCAFile;
import org.jmrtd.lds.DisplayedImageInfo;
import org.jmrtd.lds.LDSFileUtil;
import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.icao.DG11File;
import org.jmrtd.lds.icao.DG12File;
import org.jmrtd.lds.icao.DG14File;
import org.jmrtd.lds.icao.DG15File;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.DG3File;
import org.jmrtd.lds.icao.DG4File;
import org.jmrtd.lds.icao.DG5File;
import org.jmrtd.lds.icao.DG6File;
import org.jmrtd.lds.icao.DG7File;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;
import org.jmrtd.protocol.AAResult;
import org.jmrtd.protocol.BACAPDUSender;
import org.jmrtd.protocol.EACCAResult;
import org.jmrtd.protocol.EACTAResult;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * AsyncTask whose background step does all card I/O and whose outcome reaches the app only through
 * the listener callbacks, not through the task result.
 */
public class NdefReaderTask extends AsyncTask {
    /**
     * Log tag built from the class's toString, so it reads "class " followed by the full class
     * name.
     */
    private static final String TAG = NdefReaderTask.class.toString();
    public static String MIME_JPEG = "image/jpeg",
            MIME_JP2 = "image/jp2",
            MIME_JPEG2000 = "image/jpeg2000",
            MIME_WSQ = "image/x-wsq";
    /**
     * Chip authentication result, written by readChipAuthentication and handed to terminal
     * authentication; being static, it is shared by all instances and cleared at the start of each
     * read.
     */
    private static EACCAResult caResult = null;
    /**
     * Active authentication result from doAA, also static and cleared at the start of each read.
     */
    private static AAResult aaResult = null;
    /**
     * Terminal authentication result, assigned only when doEACTA is reached; unlike the other two
     * results, it is not cleared at the start of a read.
     */
    private static EACTAResult taResult = null;
    /**
     * Document number, birth date and expiry date used together to build the BAC key; they must
     * match the chip's MRZ data, or doBAC fails and the read is reported as failed.
     */
    private String docNumber = null;
    private String dateOfBirth = null;
    private String dateOfExpiry = null;
    /**
     * Activity used to post callbacks onto the UI thread; when it is null, neither success nor
     * failure is reported.
     */
    private Activity activity = null;

    static {
        // Registers the BouncyCastle provider once, when the class loads, so that later Signature
        // and MessageDigest lookups by name can also be served by that provider.
        Security.addProvider(new BouncyCastleProvider());
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Only the first Tag of the array is used; an empty array throws inside the try block and
        // is reported as a failure.
        return readPassport((Tag[]) params ) ;
    }

    @Override
    protected void onPostExecute(Object result) {
        // readPassport returns null on every path, so onReadResult always receives null here.
        onReadResult((String) result );
    }

    /**
     * Stores the BAC inputs and the activity; no card access happens until the task is executed
     * with a Tag.
     */
    public NdefReaderTask(Activity activity, String docNumber, String dateOfBirth, String expirationDate)  {
        this.docNumber = docNumber;
        this.dateOfBirth = dateOfBirth;
        this.dateOfExpiry = expirationDate;
        this.activity = activity;
        Log.d(TAG, "Initialized");
    }

    /**
     * Posts the success callback to the UI thread; the controller singleton and its listener are
     * looked up when the Runnable runs, and the result is dropped if either is null at that
     * moment.
     */
    public void notifyTagReadSucceeded(final NorrilinNFCCardDetails cardDetails, final Bitmap image, final Bitmap sign_image) {
        if (this.activity != null) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (NorrilinAndroidMobileSDKController.getInstance() != null
                            && NorrilinAndroidMobileSDKController.getInstance().getNorrilinTagReadingListener() != null) {
                            NorrilinAndroidMobileSDKController.getInstance().getNorrilinTagReadingListener().tagReadSucceeded(cardDetails, image, sign_image);
                    }
                }
            });
        }
    }

    /**
     * Same pattern as the success path; the message may be null when the exception that caused it
     * had no message.
     */
    public void notifyTagReadFailed(final String message) {
        if (this.activity != null) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (NorrilinAndroidMobileSDKController.getInstance() != null
                            && NorrilinAndroidMobileSDKController.getInstance().getNorrilinTagReadingListener() != null) {
                            NorrilinAndroidMobileSDKController.getInstance().getNorrilinTagReadingListener().tagReadFailed(message);
                    }
                }
            });
        }
    }

    /**
     * Runs the whole read in a fixed order: BAC, DG1, face photo, signature image, other data
     * groups, CA, AA, TA, then the SOD checks. Each result is written into one card details
     * object, which is delivered once at the end. Any uncaught exception skips the remaining steps
     * and goes to the failure callback instead.
     */
    protected String readPassport(Tag... params ){
        Log.d(TAG, "Reading NFC");
        // Raises the priority of the background thread for the duration of the card exchange.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        PassportService passportService = null;
        InputStream dg1In = null, dg2In = null;
        // Clears the static results from any earlier read so that a failed step here does not
        // leave a stale result behind.
        aaResult = null;
        caResult = null;
        BACKeySpec bacKey = null;

        try{
            // Built before the IsoDep check; the key itself is only used by doBAC after the
            // service is opened.
            bacKey = new BACKey(docNumber, dateOfBirth, dateOfExpiry);
            Tag tag = params[0];
            // IsoDep.get returns null when the tag does not support ISO-DEP, so the chip cannot be
            // talked to with APDUs.
            IsoDep isoDep = IsoDep.get(tag);
            if(isoDep == null) {
                String str = "";
                // Lists the tag's technologies for the error message, e.g. techs NfcA and
                // MifareClassic become "android.nfc.tech.NfcA android.nfc.tech.MifareClassic".
                String techList[] = tag.getTechList();
                if (techList != null && techList.length > 0){
                    for( int i = 0; i < techList.length; ++i ) {
                        str = str + techList[i] + " ";
                    }
                    str = str.trim();
                }
                if (str.length() != 0) {
                    notifyTagReadFailed("The e-Chip (" + str + ") is not supported");
                }
                else{
                    notifyTagReadFailed("The e-Chip is not supported");
                }
                // Returns before the try's later steps; the finally block still runs, but every
                // stream and the service are still null here.
                return null;
            }
            // Transceive timeout in milliseconds for each APDU exchange with the chip.
            isoDep.setTimeout(5000);
            CardService cardService = CardService.getInstance(isoDep);
            // Wraps the IsoDep connection with the library's normal transceive length and default
            // block size.
            passportService = new PassportService(cardService, PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, false);
            passportService.open();
            // The applet must be selected after open and before doBAC, since BAC and all file
            // reads address that applet.
            passportService.sendSelectApplet(false);

            // BAC sets up secure messaging; every getInputStream call after this point reads
            // through that secured channel.
            passportService.doBAC(bacKey);
            dg1In = passportService.getInputStream(PassportService.EF_DG1);
            // DG1 is read first because the card details object is constructed from it.
            DG1File mrzDG = (DG1File)LDSFileUtil.getLDSFile( PassportService.EF_DG1, dg1In);

            NorrilinNFCCardDetails cardDetails = new NorrilinNFCCardDetails(mrzDG);
            // The raw DG1 bytes are kept so verifyDataGroupHashes can hash them against the SOD
            // entry for key 1.
            cardDetails.setDg1Encoded(mrzDG.getEncoded());
            // All three support flags start true; each authentication step sets its own flag false
            // when its data or exchange fails.
            cardDetails.setCaSupported(true);
            cardDetails.setTaSupported(true);
            cardDetails.setAaSupported(true);
            // The face photo is read before the chip and active authentication steps, which close
            // and reopen the service.
            Bitmap image = readFacePhoto(passportService, cardDetails);
            Bitmap signImage = readSignatureImage(passportService);
            // Reads DG3 to DG7, DG11 and DG12; a missing or unreadable group is skipped and leaves
            // its bytes unset.
            readDataGroups(passportService, cardDetails);
            // Stores caResult in the static field that the terminal authentication call below
            // reads.
            boolean caAunthenticated = readChipAuthentication(passportService, cardDetails);
            cardDetails.setCaAunthenticated(caAunthenticated);
            // Besides the AA exchange, this step stores the SOD, digest algorithm, signature
            // algorithm and hash map that the three checks below depend on.
            boolean aaAunthenticated = readActiveAuthentication(passportService, cardDetails);
            cardDetails.setAaAunthenticated(aaAunthenticated);
            // Receives the static caResult, which is still null if chip authentication failed
            // before assigning it.
            boolean taAunthenticated = readTerminalAuthentication(passportService, caResult, docNumber, cardDetails);
            cardDetails.setTaAunthenticated(taAunthenticated);
            // Compares each SOD hash with a digest of the bytes stored during the reads above.
            boolean authenticDataGroupHashes = verifyDataGroupHashes(cardDetails);
            cardDetails.setAuthenticDataGroupHashes(authenticDataGroupHashes);
            // A null validity value means the signer certificate is within its validity period.
            String docSignerValidity = checkDocSignerValidity(cardDetails);
            cardDetails.setDocSignerValidity(docSignerValidity);
            boolean authenticDocSignature = verifyDocSignature(cardDetails);
            cardDetails.setAuthenticDocSignature(authenticDocSignature);
            // Reached only when every step above completes without an uncaught exception.
            notifyTagReadSucceeded(cardDetails, image, signImage);
        } catch(IOException e) {
            notifyTagReadFailed(e.getMessage());
        } catch(CardServiceException cse) {
            notifyTagReadFailed(cse.getMessage());
        } catch(Exception e) {
            notifyTagReadFailed(e.getMessage());
        } finally {
            // Closes the DG1 stream and the service whether the read succeeded or failed.
            try {
                if (dg1In != null) {
                    dg1In.close();
                }
                if (dg2In != null) {
                    dg2In.close();
                }
                if (passportService != null) {
                    passportService.close();
                }
            } catch (Exception e) {
                // A close error is also sent to the failure callback, in addition to any callback
                // already posted.
                notifyTagReadFailed(e.getMessage());
            }
        }
        return null;
    }

    /**
     * Returns null when the document signing certificate is currently valid. An expired or
     * not-yet-valid certificate throws a CertificateException subtype, whose message becomes the
     * result.
     */
    private String checkDocSignerValidity(NorrilinNFCCardDetails cardDetails) {
        String errorMessage = null;
        try {
            SODFile sodFile = cardDetails.getSodFile();
            X509Certificate docSigningCertificate = sodFile.getDocSigningCertificate();
            docSigningCertificate.checkValidity();
        }
         catch(CertificateException cexp){
            errorMessage = cexp.getMessage();
        }
        return errorMessage;
    }

    /**
     * Verifies the SOD signature over its eContent with the signer certificate's public key; every
     * exception listed below yields false.
     */
    private boolean verifyDocSignature(NorrilinNFCCardDetails cardDetails) {
        boolean retValue = false;
        try{
            SODFile sodFile = cardDetails.getSodFile();
            X509Certificate docSigningCertificate = sodFile.getDocSigningCertificate();
            if(docSigningCertificate != null){
                byte[] docSignatureBytes = sodFile.getEncryptedDigest();
                String sigAlgName = sodFile.getDigestEncryptionAlgorithm();
                //An RSA key algorithm alone is used with the signer's digest algorithm
                if ("RSA".equals(sigAlgName) || "SSAwithRSA/PSS".equals(sigAlgName)) {
                    // Builds a JCA name from the signer digest, e.g. "SHA-256" with "RSA" gives
                    // "SHA256withRSA", and with "SSAwithRSA/PSS" gives "SHA256withRSA/PSS"; other
                    // names are used as returned by the SOD.
                    sigAlgName = sodFile.getSignerInfoDigestAlgorithm().replace("-", "")
                            + ("RSA".equals(sigAlgName) ? "withRSA" : "withRSA/PSS");
                }
                if(docSigningCertificate.getEncoded() != null && sigAlgName != null && docSignatureBytes != null)
                {
                    // Fails with NoSuchAlgorithmException when no installed provider knows the
                    // name, which is caught below as false.
                    Signature sig = Signature.getInstance(sigAlgName);
                    // Initializing with the certificate verifies with its public key; an unusable
                    // key raises InvalidKeyException.
                    sig.initVerify(docSigningCertificate);
                    sig.update(sodFile.getEContent());
                    // True only if the encrypted digest is a valid signature over exactly the
                    // eContent bytes.
                    retValue = sig.verify(docSignatureBytes);
                }
            }
        }catch(CertificateException cexp){
            retValue = false;
        }catch(NoSuchAlgorithmException nEx){
            retValue = false;
        }catch(SignatureException sEx){
            retValue = false;
        }catch(InvalidKeyException keyEx){
            retValue = false;
        }
        return retValue;
    }

    /**
     * Hashes each stored data group with the SOD digest algorithm and compares it byte by byte
     * with the SOD entry for that group number. A key outside 1 to 15, or one whose bytes were
     * never stored, yields no digest and is not compared. An empty map therefore returns true.
     */
    private boolean verifyDataGroupHashes(NorrilinNFCCardDetails cardDetails) {
            boolean retValue = true;
            Map<Integer, byte[]> map = cardDetails.getDataGroupHashes();
            Set set = map.keySet();
            Iterator iter = set.iterator();
            MessageDigest md = null;
            while (iter.hasNext()){
                Integer key = (Integer)iter.next();
                byte[] value = map.get(key);

                try {
                    // Without a digest algorithm nothing can be hashed, so the whole check returns
                    // false instead of comparing entries.
                    if(cardDetails.getDigestAlgorithm() == null) {
                        Log.d("MOBILESDK_NFC_TAG", "Digest algorithm is null.Please make sure compile ('com.madgag.spongycastle:prov:1.54.0.0') is added in the build script");
                        return false;
                    }
                    // A new digest instance per key keeps the hashes independent; digest() also
                    // resets the instance.
                    md = MessageDigest.getInstance(cardDetails.getDigestAlgorithm());
                    byte[] dgDigest = null;

                    if(key == 1 && cardDetails.getDg1Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg1Encoded());
                    } else if(key == 2 && cardDetails.getDg2Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg2Encoded());
                    } else if(key == 3 && cardDetails.getDg3Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg3Encoded());
                    } else if(key == 4 && cardDetails.getDg4Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg4Encoded());
                    } else if(key == 5 && cardDetails.getDg5Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg5Encoded());
                    } else if(key == 6 && cardDetails.getDg6Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg6Encoded());
                    } else if(key == 7 && cardDetails.getDg7Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg7Encoded());
                    } else if(key == 8 && cardDetails.getDg8Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg8Encoded());
                    } else if(key == 9 && cardDetails.getDg9Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg9Encoded());
                    } else if(key == 10 && cardDetails.getDg10Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg10Encoded());
                    } else if(key == 11 && cardDetails.getDg11Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg11Encoded());
                    } else if(key == 12 && cardDetails.getDg12Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg12Encoded());
                    } else if(key == 13 && cardDetails.getDg13Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg13Encoded());
                    } else if(key == 14 && cardDetails.getDg14Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg14Encoded());
                    } else if(key == 15 && cardDetails.getDg15Encoded() != null) {
                        dgDigest = md.digest(cardDetails.getDg15Encoded());
                    }

                    if(dgDigest != null && dgDigest.length > 0)
                    {
                        // Different lengths fail at once, e.g. a 32-byte SHA-256 digest against a
                        // 20-byte SOD entry returns false.
                        if(dgDigest.length != value.length)
                        {
                            Log.d("MOBILESDK_NFC_TAG", "Hash did not match for key " + key + "    value :" + value + "    length=" + value.length );
                            return false;
                        }
                        for(int i = 0; i < dgDigest.length; i++){
                            // The first differing byte ends the check with false; a full match
                            // moves on to the next key.
                            if(dgDigest[i] != value[i]){
                                Log.d("MOBILESDK_NFC_TAG", "i="+i + "    dgDigest=" + dgDigest[i]+"        value="+value[i] + "   Hash did not match for key " + key + "    value :" + value + "    length=" + value.length + "   dgDigest=" + dgDigest);

                                return false;
                            }
                        }
                    }
                } catch (NoSuchAlgorithmException e) {

                }
                // Also logged when no digest was computed for this key, as when the group's bytes
                // were not stored or the algorithm name was not found.
                Log.d("MOBILESDK_NFC_TAG", "Hash matched for key " + key );
            }
            return retValue;
    }

    /**
     * Empty hook for subclasses, called on the UI thread after the background step; it is given
     * the background result.
     */
    protected void onReadResult(String result ) {

    }

    /**
     * Reads each optional data group independently, so a failure in one does not stop the next;
     * DG7 is read here again after readSignatureImage.
     */
    private static void readDataGroups(PassportService passport, NorrilinNFCCardDetails cardDetails){
        //read data group 3
        readDg3(passport, cardDetails);
        readDg4(passport, cardDetails);
        readDg5(passport, cardDetails);
        readDg6(passport, cardDetails);
        readDg7(passport, cardDetails);
        readDg11(passport, cardDetails);
        readDg12(passport, cardDetails);
        return;
    }

    /**
     * Stores the DG3 encoding only when it is non-empty; card service and I/O errors, including an
     * absent file, are ignored, so the bytes stay unset.
     */
    private static void readDg3(PassportService passport, NorrilinNFCCardDetails cardDetails){
        InputStream in = null;
        try {
            in = passport.getInputStream(PassportService.EF_DG3);
            DG3File dg3 = (DG3File) LDSFileUtil.getLDSFile( PassportService.EF_DG3 , in);
            byte dg3Encoded[] = dg3.getEncoded();
            if(dg3Encoded != null && dg3Encoded.length > 0) {
                cardDetails.setDg3Encoded(dg3Encoded);
            }
        } catch (CardServiceException cse) {

        } catch (FileNotFoundException fne){

        } catch (IOException e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Same pattern as readDg3 for DG4; an absent or unreadable file leaves its bytes unset.
     */
    private static void readDg4(PassportService passport, NorrilinNFCCardDetails cardDetails){
        InputStream in = null;
        try {
            in = passport.getInputStream(PassportService.EF_DG4);
            DG4File dg4 = (DG4File) LDSFileUtil.getLDSFile( PassportService.EF_DG4 , in);
            byte dg4Encoded[] = dg4.getEncoded();
            if(dg4Encoded != null && dg4Encoded.length > 0) {
                cardDetails.setDg4Encoded(dg4Encoded);
            }
        } catch (CardServiceException cse) {

        } catch (FileNotFoundException fne){

        } catch (IOException e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Same pattern as readDg3 for DG5.
     */
    private static void readDg5(PassportService passport, NorrilinNFCCardDetails cardDetails){
        InputStream in = null;
        try {
            in = passport.getInputStream(PassportService.EF_DG5);
            DG5File dg5 = (DG5File) LDSFileUtil.getLDSFile( PassportService.EF_DG5 , in);
            byte dg5Encoded[] = dg5.getEncoded();
            if(dg5Encoded != null && dg5Encoded.length > 0) {
                cardDetails.setDg5Encoded(dg5Encoded);
            }
        } catch (CardServiceException cse) {

        } catch (FileNotFoundException fne){

        } catch (IOException e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Same pattern as readDg3 for DG6.
     */
    private static void readDg6(PassportService passport, NorrilinNFCCardDetails cardDetails){
        InputStream in = null;
        try {
            in = passport.getInputStream(PassportService.EF_DG6);
            DG6File dg6 = (DG6File) LDSFileUtil.getLDSFile( PassportService.EF_DG6 , in);
            byte dg6Encoded[] = dg6.getEncoded();
            if(dg6Encoded != null && dg6Encoded.length > 0) {
                cardDetails.setDg6Encoded(dg6Encoded);
            }
        } catch (CardServiceException cse) {

        } catch (FileNotFoundException fne){

        } catch (IOException e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Same pattern as readDg3 for DG7; this stored copy is the one used for hash checking, since
     * readSignatureImage keeps no bytes.
     */
    private static void readDg7(PassportService passport, NorrilinNFCCardDetails cardDetails){
        InputStream in = null;
        try {
            in = passport.getInputStream(PassportService.EF_DG7);
            DG7File dg7 = (DG7File) LDSFileUtil.getLDSFile( PassportService.EF_DG7 , in);
            byte dg7Encoded[] = dg7.getEncoded();
            if(dg7Encoded != null && dg7Encoded.length > 0) {
                cardDetails.setDg7Encoded(dg7Encoded);
            }
        } catch (CardServiceException cse) {

        } catch (FileNotFoundException fne){

        } catch (IOException e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Same pattern as readDg3 for DG11.
     */
    private static void readDg11(PassportService passport, NorrilinNFCCardDetails cardDetails){
        InputStream in = null;
        try {
            in = passport.getInputStream(PassportService.EF_DG11);
            DG11File dg11 = (DG11File) LDSFileUtil.getLDSFile( PassportService.EF_DG11 , in);
            byte dg11Encoded[] = dg11.getEncoded();
            if(dg11Encoded != null && dg11Encoded.length > 0) {
                cardDetails.setDg11Encoded(dg11Encoded);
            }
        } catch (CardServiceException cse) {

        } catch (FileNotFoundException fne){

        } catch (IOException e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Same pattern as readDg3 for DG12.
     */
    private static void readDg12(PassportService passport, NorrilinNFCCardDetails cardDetails){
        InputStream in = null;
        try {
            in = passport.getInputStream(PassportService.EF_DG12);
            DG12File dg12 = (DG12File) LDSFileUtil.getLDSFile( PassportService.EF_DG12 , in);
            byte dg12Encoded[] = dg12.getEncoded();
            if(dg12Encoded != null && dg12Encoded.length > 0) {
                cardDetails.setDg12Encoded(dg12Encoded);
            }
        } catch (CardServiceException cse) {

        } catch (FileNotFoundException fne){

        } catch (IOException e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Reads DG2, stores its full encoding for hash checking and decodes every face image in it.
     * The last decoded image is the one returned. Card service and I/O errors return null, and the
     * DG2 bytes may already be stored at that point.
     */
    private static Bitmap readFacePhoto(PassportService passport, NorrilinNFCCardDetails cardDetails) {
        Bitmap image = null;
        InputStream in = null;
        try {
            in = passport.getInputStream(PassportService.EF_DG2);
            DG2File dg2 = (DG2File) LDSFileUtil.getLDSFile( PassportService.EF_DG2 , in);
            byte[] dg2Encoded = dg2.getEncoded();
            // Stored before any image is decoded, so a later image failure still leaves DG2
            // available for the hash check.
            cardDetails.setDg2Encoded(dg2Encoded);
            List<FaceInfo> allFaceInfos = dg2.getFaceInfos();
            for (FaceInfo faceInfo : allFaceInfos) {
                List<FaceImageInfo> faceImageInfos = faceInfo.getFaceImageInfos();
                for (FaceImageInfo faceImageInfo : faceImageInfos) {
                    int imageLength = faceImageInfo.getImageLength();
                    // An image cannot be longer than the whole DG2 encoding; e.g. 15000 bytes
                    // inside a 20000-byte DG2 passes, but a negative length or 25000 throws and
                    // the method returns null.
                    if (imageLength < 0 || dg2Encoded == null || imageLength > dg2Encoded.length) {
                        throw new IOException("Invalid face image length: " + imageLength);
                    }
                    String mimeType = faceImageInfo.getMimeType();
                    InputStream faceImageInputStream = faceImageInfo.getImageInputStream();
                    DataInputStream dataInputStream = new DataInputStream(faceImageInputStream);
                    byte[] buffer = new byte[imageLength];
                    // readFully reads exactly imageLength bytes or throws EOFException, an
                    // IOException, which makes the method return null.
                    dataInputStream.readFully(buffer);
                    // Each pass overwrites image, so with several faces only the last decoded one
                    // is kept.
                    image = NFCUtils.decodeImage(buffer, imageLength, mimeType);
                }
            }
        } catch (CardServiceException cse) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
        return image;
    }

    /**
     * Reads DG7 on its own stream and decodes each displayed image with the same length bounds as
     * the face photo. The last decoded image is returned, and no bytes are stored in the card
     * details. Card service and I/O errors return null.
     */
    private static Bitmap readSignatureImage(PassportService passport) {
        Bitmap image = null;
        InputStream in = null;
        try {
            in = passport.getInputStream(PassportService.EF_DG7);
            DG7File dg7 = (DG7File) LDSFileUtil.getLDSFile( PassportService.EF_DG7 , in);
            byte[] dg7Encoded = dg7.getEncoded();
            List<DisplayedImageInfo> signatureImages = dg7.getImages();
            for (DisplayedImageInfo signatureImage : signatureImages) {
                int imageLength = signatureImage.getImageLength();
                // Same bound as the face photo: 0 to the DG7 encoding length, otherwise the method
                // returns null.
                if (imageLength < 0 || dg7Encoded == null || imageLength > dg7Encoded.length) {
                    throw new IOException("Invalid signature image length: " + imageLength);
                }
                String mimeType = signatureImage.getMimeType();
                InputStream signImageInputStream = signatureImage.getImageInputStream();
                DataInputStream dataInputStream = new DataInputStream(signImageInputStream);
                byte[] buffer = new byte[imageLength];
                dataInputStream.readFully(buffer);
                image = NFCUtils.decodeImage(buffer, imageLength, mimeType);
            }
        } catch (CardServiceException cse) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
        return image;
    }


    /**
     * Reads DG14 and runs chip authentication with the first chip authentication key info and the
     * first chip authentication info. On a file, I/O or card error, it marks CA as unsupported and
     * returns false. An empty list makes get(0) throw an unchecked exception that is not caught
     * here, so it reaches readPassport's general handler.
     */
    private static boolean readChipAuthentication(PassportService passport, NorrilinNFCCardDetails cardDetails) {
        InputStream in = null;
        try {
            in = passport.getInputStream(PassportService.EF_DG14);
            DG14File dg14 = (DG14File) LDSFileUtil.getLDSFile( PassportService.EF_DG14 , in);
            // DG14 bytes are stored before the CA exchange, so they are available for the hash
            // check even when the exchange fails.
            cardDetails.setDg14Encoded(dg14.getEncoded());
            ChipAuthenticationPublicKeyInfo keyInfo = dg14.getChipAuthenticationPublicKeyInfos().get(0);
            BigInteger keyId = keyInfo.getKeyId();
            PublicKey publicKey = keyInfo.getSubjectPublicKey();
            Log.i("EMRTD","Chip Authentication starting");
            // The service is closed and reopened between the DG14 read and the CA exchange.
            passport.close();
            passport.open();
            // The result goes to the static field, where readPassport later passes it to terminal
            // authentication.
            caResult = passport.doEACCA(keyId, dg14.getChipAuthenticationInfos().get(0).getObjectIdentifier(), keyInfo.getObjectIdentifier(), publicKey);
            Log.i("EMRTD","Chip authentnication succeeded");
            cardDetails.setCaSupported(true);
        } catch (FileNotFoundException fnfe) {
            // Returning false here leaves caResult null, since it was cleared at the start of the
            // read.
            cardDetails.setCaSupported(false);
            Log.e(TAG, fnfe.getLocalizedMessage());
            return false;
        } catch (IOException ioe) {
            cardDetails.setCaSupported(false);
            Log.e(TAG, ioe.getLocalizedMessage());
            return false;
        } catch (CardServiceException cse) {
            cardDetails.setCaSupported(false);
            Log.e(TAG, cse.getLocalizedMessage());
            return false;
        }
        finally {
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
        return true;
    }

    /**
     * Reads the SOD first and stores its algorithms and hash map, then reads DG15 and runs active
     * authentication with its public key. A failure while reading DG15 or during AA still leaves
     * the SOD data stored for the later checks. Card and I/O errors mark AA as unsupported and
     * return false.
     */
    private static boolean readActiveAuthentication(PassportService passport, NorrilinNFCCardDetails cardDetails) {
        InputStream in = null, in15 = null;
        try {
            in = passport.getInputStream(PassportService.EF_SOD);
            SODFile sodFile = (SODFile) LDSFileUtil.getLDSFile( PassportService.EF_SOD, in);
            // The SOD and values derived from it are stored here, not in a separate step, so the
            // hash and signature checks depend on this method getting past these lines.
            cardDetails.setSodFile(sodFile);
            cardDetails.setSODEncoded(sodFile.getEncoded());
            cardDetails.setLdsVersion(sodFile.getLDSVersion());
            String digestAlgorithm = sodFile.getDigestAlgorithm();
            cardDetails.setDigestAlgorithm(digestAlgorithm);
            String signatureAlgorithm = sodFile.getDigestEncryptionAlgorithm();
            cardDetails.setSignatureAlgorithm(signatureAlgorithm);
            Map<Integer, byte[]> dataGroupHashes = sodFile.getDataGroupHashes();
            cardDetails.setDataGroupHashes(dataGroupHashes);

            // DG15 holds the public key for active authentication; an absent file throws and ends
            // the method with false.
            in15 = passport.getInputStream(passport.EF_DG15);
            DG15File dg15 = (DG15File) LDSFileUtil.getLDSFile( PassportService.EF_DG15 , in15);
            cardDetails.setDg15Encoded(dg15.getEncoded());
            PublicKey publicKey = dg15.getPublicKey();

            byte[] aaChallenge = new byte[0];
            int numRetries = 0;
            // Requests at least three challenges and keeps going until one is 8 bytes long
            while (aaChallenge.length != 8 || numRetries < 3) {
                // E.g. replies of 8, 8 and 8 bytes stop after the third request, while a
                // fourth-round reply of 8 bytes after a 4-byte third reply stops after four; the
                // last challenge is the one used.
                aaChallenge = new BACAPDUSender(passport).sendGetChallenge(passport.getWrapper());
                numRetries++;
            }

            // Closed and reopened before doAA, as with chip authentication.
            passport.close();
            passport.open();
            // Uses the SOD digest and signature algorithms with the DG15 key and the last
            // challenge received.
            aaResult = passport.doAA(publicKey, digestAlgorithm, signatureAlgorithm, aaChallenge);
            cardDetails.setAaSupported(true);
        } catch (FileNotFoundException fnfe) {
            cardDetails.setAaSupported(false);
            Log.e(TAG, fnfe.getLocalizedMessage());
            return false;
        } catch (IOException ioe) {
            cardDetails.setAaSupported(false);
            Log.e(TAG, ioe.getLocalizedMessage());
            return false;
        } catch (CardServiceException cse) {
            cardDetails.setAaSupported(false);
            Log.e(TAG, cse.getLocalizedMessage());
            return false;
        }
        finally {
            try{
                if(in != null){
                    in.close();
                }
                if(in15 != null){
                    in15.close();
                }
            }catch(IOException ioex){
            }
        }
        return true;
    }

    /**
     * Reads the CVCA file and DG14 and takes the CA reference before the terminal authentication
     * step. It sets the TA support flag and returns false on file, I/O and card errors.
     */
    private static boolean readTerminalAuthentication(PassportService passport, EACCAResult caResult, String docNumber, NorrilinNFCCardDetails cardDetails) {
        InputStream in = null, in14 = null;
        try {
            in = passport.getInputStream(PassportService.EF_CVCA);
            CVCAFile cvcaFile = (CVCAFile) LDSFileUtil.getLDSFile( PassportService.EF_CVCA, in);

            in14 = passport.getInputStream(PassportService.EF_DG14);
            DG14File dg14 = (DG14File) LDSFileUtil.getLDSFile( PassportService.EF_DG14 , in14);
            CVCPrincipal caReference = cvcaFile.getCAReference();
            // Terminal certificates, key and algorithm are not available here
            List<CardVerifiableCertificate> terminalCertificates = null;
            PrivateKey terminalKey = null;
            String taAlgorithm = null;

            if (terminalCertificates == null || terminalKey == null) {
                cardDetails.setTaSupported(false);
                return false;
            }
            // When reached, the chip authentication result and document number from readPassport
            // are passed along, and the result is stored in the static taResult.
            taResult = passport.doEACTA(caReference, terminalCertificates, terminalKey, taAlgorithm, caResult, docNumber);
            cardDetails.setTaSupported(true);
            return true;
        } catch (FileNotFoundException fnfe) {
            cardDetails.setTaSupported(false);
            Log.e(TAG, fnfe.getLocalizedMessage());
        } catch (IOException ioe) {
            cardDetails.setTaSupported(false);
            Log.e(TAG, ioe.getLocalizedMessage());
        } catch (CardServiceException cse) {
            Log.e(TAG, cse.getLocalizedMessage());
            cardDetails.setTaSupported(false);
        }
        finally {
            try{
                if(in14 != null){
                    in14.close();
                }
                if(in != null){
                    in.close();
                }
            }catch(IOException ioex){
            }
        }
        // Reached only after one of the caught exceptions, since the try block returns on both of
        // its own paths.
        return false;
    }
}
