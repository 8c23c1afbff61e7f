package resources;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The app's Strings, read from its string resources: each method reads the resource named after
 * it in snake case behind "strings_" (closeLabel reads strings_close_label), formatted with the
 * method's arguments. A method with no such resource throws Resources.NotFoundException.
 */
public final class ResourceStrings implements InvocationHandler {
    public final Resources resources;
    public final String packageName;

    private ResourceStrings(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }

    public static Strings of(Context context) {
        return (Strings) Proxy.newProxyInstance(Strings.class.getClassLoader(), new Class<?>[] {Strings.class},
                new ResourceStrings(context.getResources(), context.getPackageName()));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        String name = resourceName(method.getName());
        int id = resources.getIdentifier(name, "string", packageName);
        if (id == 0) {
            throw new Resources.NotFoundException(name);
        }
        return args == null ? resources.getString(id) : resources.getString(id, args);
    }

    public static String resourceName(String methodName) {
        StringBuilder name = new StringBuilder("strings_");
        for (char c : methodName.toCharArray()) {
            if (Character.isUpperCase(c)) {
                name.append('_').append(Character.toLowerCase(c));
            } else {
                name.append(c);
            }
        }
        return name.toString();
    }
}
