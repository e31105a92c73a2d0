/*
 * The list of generated proxies of the stored model classes, one a class, that Realm reads to
 * know the classes of the schema (what the annotation processor writes as the module mediator).
 */
package io.realm;

final class DefaultRealmModuleMediator {
    static final Class<?>[] PROXIES = {
            AssetRealmProxy.class, EmailRealmProxy.class, ModuleProxy.class, PdfFormTemplateRealmProxy.class,
            RecallResultRealmProxy.class, ReturnOptionRealmProxy.class, TemplateRealmProxy.class,
            UploadTransactionRealmProxy.class, VideoRealmProxy.class, ai.class, am.class, aq.class, as.class,
            au.class, aw.class, bc.class, be.class, bj.class, bt.class, bv.class, bx.class, bz.class, cb.class,
            cd.class, cf.class, cj.class, cn.class, cv.class, FormOptionRealmProxy.class,
            GroupItemKeyNotationProxy.class, IdentityMediaRealmProxy.class, InstructionProxy.class, OptionRealmProxy.class,
            UploadMediaRealmProxy.class, UserRealmProxy.class,
    };

    private DefaultRealmModuleMediator() {
    }
}
