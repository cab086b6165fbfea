/*
 * Declares twelve string constants, each obtained by calling CipherHelper.decrypt when the
 * interface is initialized.
 */
package unnamed;

public interface TextConstants {

    /**
     * As interface fields these are implicitly public static final, but they are not compile-time
     * constants, so the first read of any one runs every decrypt call in declaration order, and an
     * exception there surfaces as ExceptionInInitializerError.
     */
    String textConstantA1 = (com.quavafen.template.CipherHelper.decrypt(""));
    String textConstantA2 = (com.quavafen.template.CipherHelper.decrypt(""));
    String textConstantA3 = (com.quavafen.template.CipherHelper.decrypt(""));
    String textConstantA4 = (com.quavafen.template.CipherHelper.decrypt(""));
    String textConstantA5 = (com.quavafen.template.CipherHelper.decrypt(""));
    String textConstantA6 = (com.quavafen.template.CipherHelper.decrypt(""));
    String textConstantA7 = (com.quavafen.template.CipherHelper.decrypt(""));
    String textConstantA8 = (com.quavafen.template.CipherHelper.decrypt(""));
    String textConstantA9 = (com.quavafen.template.CipherHelper.decrypt(""));
    String textConstantA10 = (com.quavafen.template.CipherHelper.decrypt(""));
    String textConstantA11 = (com.quavafen.template.CipherHelper.decrypt(""));
    String textConstantA12 = (com.quavafen.template.CipherHelper.decrypt(""));
}
