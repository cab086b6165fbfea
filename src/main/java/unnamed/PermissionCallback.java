package unnamed;

import java.util.List;

/**
 * 权限请求回调
 */
public interface PermissionCallback {
    /**
     * 权限请求完成后执行的回调
     * @param result 授权结果，是否全部授权
     * @param permissionSuccessList 获取授权的权限列表
     * @param permissionFailList 拒绝授权的权限列表
     */
    void onPermissionResult(boolean result, List<String> permissionSuccessList, List<String>
            permissionFailList);
}
