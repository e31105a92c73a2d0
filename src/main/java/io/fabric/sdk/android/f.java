package io.fabric.sdk.android;

public interface f<T> {
    public static final f d = new a_2();

    void a(Exception exc);

    void a(T t);

    public static class a_2 implements f<Object> {
        private a_2() {
        }

        @Override
        public void a(Object obj) {
        }

        @Override
        public void a(Exception exc) {
        }
    }
}
