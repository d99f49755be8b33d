/*
 * Intercepts any method annotated with CheckPermission and requests the annotation's runtime
 * permissions through RxPermissions on the current activity. The original method then runs, or
 * not, depending on the result and the annotation flags. A "permission_notifaction" entry is
 * removed from the list and instead triggers a notification check that may show a settings prompt.
 * The permissions field carries the working list for each call between checkPermission and
 * removeElement.
 */
package com.eldaza.chezhubang.android.base.permission;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import rx.Subscriber;

@Aspect
public class PermissionAspect {

    private static final String TAG = "permission";

    /**
     * Matches the execution of any method that carries the CheckPermission annotation, whatever
     * its return type, name or arguments.
     */
    @Pointcut("execution(@com.eldaza.chezhubang.android.base.permission.CheckPermission  * *(..))")
    public void waveCheckPermission() {

    }

    /**
     * Permission results arrive through subscribers, so the original method may run later from a
     * callback rather than inside this advice. Exceptions it throws there are printed, not passed
     * to the caller.
     */
    @Around("waveCheckPermission()")
    public void checkPermission(final ProceedingJoinPoint joinPoint) throws Throwable {
        Log.e("checkPermission" , "checkPermissionxxxxxxxx");
        //ProceedingJoinPoint可以获取目标方法的参数,this,方法等信息
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        CheckPermission checkPermission = method.getAnnotation(CheckPermission.class);
        final boolean  isProcess = checkPermission.isProcess();
        // Stored in the field so that removeElement can strip the notification marker from it.
        permissions = checkPermission.permissions();
        boolean  isAllAccpet = checkPermission.isAllAccpet();
        //无需权限
        if(permissions.length==0){
            joinPoint.proceed(joinPoint.getArgs());
            return ;
        }

        // For example, {"a","permission_notifaction","b"} becomes {"a","b"} and starts the
        // notification check, which only shows a dialog and does not wait for an answer.
        if (removeElement("permission_notifaction")) {
            requestNotifaPermission();
        }
        //无需权限
        if(permissions.length==0){
            joinPoint.proceed(joinPoint.getArgs());
            return ;
        }

        // Without a current activity, no request is made and the method is not run.
        Activity context = PermissionConfig.getCurActivity();
        if (context == null) {
            return;
        }

        RxPermissions rxPermissions = new RxPermissions(context);

        // Runs the method once, on completion, if at least one permission was granted. Each
        // request keeps its own isGranted in its subscriber.
        if(!isAllAccpet){
            rxPermissions.requestEach(permissions).subscribe(new Subscriber<Permission>() {
                private boolean isGranted = false;

                @Override
                public void onCompleted() {
                    if(isGranted){
                        try {
                            joinPoint.proceed(joinPoint.getArgs());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }

                @Override
                public void onNext(Permission permission) {
                    // A toast appears for each denied permission, while a single grant is enough
                    // to run the method on completion.
                    if(permission.granted){
                        isGranted = true;
                    }else {
                        Toast.makeText(PermissionConfig.application, "没有获取到权限,请检查权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else{
            // request emits one Boolean that is true only when every listed permission is granted.
            rxPermissions.request(permissions).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                    Log.d(TAG, "check permission completed");
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        try {
                            //如果授予权限继续执行原方法
                            joinPoint.proceed(joinPoint.getArgs());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }else {
                        // isProcess lets the method run even when the combined result is a denial;
                        // otherwise only a toast is shown.
                        if(isProcess)  {
                            try {
                                //未授予权限但仍继续执行原方法
                                joinPoint.proceed(joinPoint.getArgs());
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }else {
                            Toast.makeText(PermissionConfig.application, "没有获取到权限,请检查权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }


    /**
     * Working list for the current advice call, reassigned from the annotation on each call and
     * compacted by removeElement.
     */
    private String[] permissions ;

    private Activity getCurrentActivity() {
        return PermissionConfig.getCurActivity();
    }

    // 判断是否开启了通知权限，未开启则弹窗提示
    private void requestNotifaPermission() {
        if (!PermissionUtils.isNotificationEnabled()) {
            showNotifiAlertDialog();
        }
    }

    private void showNotifiAlertDialog() {
        // The left button only dismisses the dialog, while the right button calls
        // PermissionUtils.requestPermission(0) before DialogUtils dismisses it.
        DialogUtils.showTwoBtnWithTitle(getCurrentActivity(), "温馨提示", "检测到您已关闭系统通知，想要及时收到通知，请在系统中打开车主邦通知。", "取消", "去设置", new DialogUtils.TwoCallBack() {
            @Override
            public void clickLeft() {
            }

            @Override
            public void clickRight() {
                PermissionUtils.requestPermission(0);
            }


        });
    }

    /**
     * Removes every entry equal to s by shifting the others forward in place, keeping their order,
     * then trims the array with Arrays.copyOf. It returns whether any entry matched. For
     * {"a","x","b"} with s equal to "x", count ends at 2 and the result is {"a","b"}.
     */
    private boolean removeElement(String s) {
        int count = 0;
        boolean isContain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(s)) {
                isContain = true;
            } else {
                permissions[count] = permissions[i];
                count++;
            }
        }
        permissions = Arrays.copyOf(permissions, count);
        return isContain;
    }

}
