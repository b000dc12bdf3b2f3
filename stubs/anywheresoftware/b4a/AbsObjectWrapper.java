// Stand-in for the Basic-to-Android runtime's AbsObjectWrapper: a typed holder of one Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	@SuppressWarnings("unchecked")
	public static <T> AbsObjectWrapper<T> ConvertToWrapper(AbsObjectWrapper<T> wrapper, Object object) {
		wrapper.setObject((T) object);
		return wrapper;
	}
}
