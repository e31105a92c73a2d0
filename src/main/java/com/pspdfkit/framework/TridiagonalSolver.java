package com.pspdfkit.framework;

/**
 * Solves the tridiagonal system of a smooth cubic Bezier spline's first control points: ones on the
 * sub- and super-diagonal, 2 on the first diagonal entry, 4 in the middle and 3.5 on the last
 * (Thomas algorithm). {@code scratch} holds the eliminated coefficients and must be as long as
 * {@code r}; the solution comes back in a new array.
 */
final class TridiagonalSolver {
    private TridiagonalSolver() {
    }

    static double[] solve(double[] r, double[] scratch) {
        int n = r.length;
        double[] x = new double[n];
        double b = 2.0;
        x[0] = r[0] / b;
        for (int i = 1; i < n; i++) {
            scratch[i] = 1.0 / b;
            b = (i < n - 1 ? 4.0 : 3.5) - scratch[i];
            x[i] = (r[i] - x[i - 1]) / b;
        }
        for (int i = 1; i < n; i++) {
            x[n - i - 1] -= scratch[n - i] * x[n - i];
        }
        return x;
    }
}
