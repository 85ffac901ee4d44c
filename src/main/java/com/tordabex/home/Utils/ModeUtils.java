package com.tordabex.home.Utils;

/**
 * State set by the app's remote config (audit mode, tool entry) and by membership (translate
 * status, 1 for members).
 */
public class ModeUtils {
    private static boolean auditMode;
    private static int translateStatus;
    private static boolean canEnterTool;

    public static boolean isAuditMode() {
        return auditMode;
    }

    public static void setAuditMode(boolean audit) {
        auditMode = audit;
    }

    public static int getTranslateStatus() {
        return translateStatus;
    }

    public static void setTranslateStatus(int status) {
        translateStatus = status;
    }

    public static boolean canEnterTool() {
        return canEnterTool;
    }

    public static void setCanEnterTool(boolean canEnter) {
        canEnterTool = canEnter;
    }
}
