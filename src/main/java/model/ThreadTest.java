/*
 * An entry point whose main does nothing and returns at once.
 */
package model;

public class ThreadTest {

    public static void main(String args[]) {
    }
}
