#!/usr/bin/env bash
# Installs Debian's mariadb-server when it is missing, starts it, and creates the database
# and the user that src/main/resources/application.properties names. Run it as root.
set -euo pipefail
if ! command -v mariadbd >/dev/null; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
mariadb-admin ping --silent 2>/dev/null || service mariadb start
mariadb -e "CREATE DATABASE IF NOT EXISTS workmgmt;
  CREATE USER IF NOT EXISTS 'workmgmt'@'localhost' IDENTIFIED BY 'workmgmt';
  GRANT ALL ON workmgmt.* TO 'workmgmt'@'localhost';"
