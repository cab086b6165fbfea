package unnamed;

public interface IntAccessors {
    int getIntValue1();

    int getIntValue2();

    int getIntValue3();

    int getIntValue4();

    int getIntValue5();

    int getIntValue6();

    int getIntValue7();

    int getIntValue8();

    int getIntValue9();

    int getIntValue10();
}
