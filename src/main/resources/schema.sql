-- Database, user and tables that Mysql and Database read; safe to load twice.
CREATE DATABASE IF NOT EXISTS Sampledb;
CREATE USER IF NOT EXISTS 'sampleuser'@'localhost' IDENTIFIED BY 'DB_PASSWORD_PLACEHOLDER';
GRANT ALL ON Sampledb.* TO 'sampleuser'@'localhost';
CREATE TABLE IF NOT EXISTS Sampledb.Omim (mimNumber INT, preferredTitle VARCHAR(255), Symptom TEXT);
CREATE TABLE IF NOT EXISTS Sampledb.Wek (mimNumber INT, preferredTitle VARCHAR(255), Sympton TEXT);
