package com.ixvera.cn.jsmusicdemo.my.utils.binding;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * 给带 {@link MyBind} 注解的字段赋值：字段 = source.findViewById(注解里的 id)
 */
public class ViewBinder {

    public static void bind(Activity activity) {
        bind(activity, activity.getWindow().getDecorView());
    }

    /**
     * Fields of the target's class and of its superclasses are bound. A field whose id is not in
     * source is set to null.
     */
    public static void bind(Object target, View source) {
        for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                MyBind bind = field.getAnnotation(MyBind.class);
                if (bind == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, source.findViewById(bind.value()));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
