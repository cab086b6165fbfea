package com.quavafen.template.abservice;

/**
 * AB状态码管理
 */
public interface AbCodes {
    int AB_CODE_432 = 432;
    int AB_CODE_679 = 679;
    int AB_CODE_433 = 433;
    int AB_CODE_628 = 628;
    int AB_CODE_656 = 656;
    int AB_CODE_447 = 447;
    int AB_CODE_691 = 691;
    int AB_CODE_586 = 586;
    int AB_CODE_629 = 629;
    int AB_CODE_630 = 630;
    int AB_CODE_631 = 631;
    int AB_CODE_663 = 663;
    int AB_CODE_616 = 616;
    int AB_CODE_678 = 678;
    int AB_CODE_650 = 650;
    int AB_CODE_651 = 651;
    int AB_CODE_496 = 496;
    int AB_CODE_438 = 438;
    int AB_CODE_686 = 686;
    int AB_CODE_680 = 680;
    int AB_CODE_638 = 638;
    int AB_CODE_477 = 477;
    int AB_CODE_659 = 659;

}
